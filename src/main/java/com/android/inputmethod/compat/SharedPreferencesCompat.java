/*
 * Saves preference edits with Editor.apply, which updates memory at once and writes to disk
 * asynchronously.
 */
package com.android.inputmethod.compat;

import android.content.SharedPreferences;

public final class SharedPreferencesCompat {

	private SharedPreferencesCompat() {
	}

	public static void apply(SharedPreferences.Editor editor) {
		editor.apply();
	}
}
