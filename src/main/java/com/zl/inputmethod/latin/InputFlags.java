/*
 * Holder for input flag values; DEFAULT is zero, with no bits set.
 */
package com.zl.inputmethod.latin;

public final class InputFlags {
	public static final int DEFAULT = 0;

	private InputFlags() {
	}
}
