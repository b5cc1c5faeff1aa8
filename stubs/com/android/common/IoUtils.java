// Stand-in for com.android.common.IoUtils (outside code no registry serves): closeQuietly,
// used by ThemeDownloadTask.
package com.android.common;

import java.io.Closeable;

public final class IoUtils {

	private IoUtils() {
	}

	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (Exception ignored) {
			}
		}
	}
}
