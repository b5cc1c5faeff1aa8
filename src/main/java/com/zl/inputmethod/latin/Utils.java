/*
 * Static helpers for resources, display units, package versions, typefaces and starting
 * activities, plus a singleton that bounds retries after running out of memory. Callers reset it
 * with prepare, then call recover before each retry until it returns false.
 */
package com.zl.inputmethod.latin;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class Utils {

	private Utils() {
	}

	public static String getStringOrDefault(Resources res, int id, String defaultValue) {
		try {
			return res.getString(id);
		} catch (Resources.NotFoundException e) {
			return defaultValue;
		}
	}

	public static int dpToPx(DisplayMetrics metrics, int dp) {
		// Example: 10 dp at density 2.0 gives 20 px; any fraction is truncated toward zero.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
	}

	public static DisplayMetrics getDisplayMetrics(Context context) {
		return context.getResources().getDisplayMetrics();
	}

	/**
	 * returns the versionCode of the package, or -1 when it is not installed
	 */
	public static int getPackageVersion(String packageName, PackageManager pm) {
		try {
			return pm.getPackageInfo(packageName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return -1;
		}
	}

	public static Typeface loadTypefaceFromFile(String path) {
		return Typeface.createFromFile(path);
	}

	public static void startActivitySafely(Context context, Intent intent) {
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// The failure is only logged, so callers get no sign that nothing was launched.
			e.printStackTrace();
		}
	}

	public static void startActivityOrThrow(Context context, Intent intent) {
		// Unlike startActivitySafely, an ActivityNotFoundException reaches the caller.
		context.startActivity(intent);
	}

	/**
	 * frees memory between the attempts of an allocation that ran out of it
	 */
	public static final class MemoryRecovery {
		private static final int MAX_ATTEMPTS = 5;
		private static final MemoryRecovery instance = new MemoryRecovery();

		/**
		 * Attempts since the last prepare; guarded by the instance lock that both methods take.
		 */
		private int attempts;

		private MemoryRecovery() {
		}

		public static MemoryRecovery getInstance() {
			return instance;
		}

		public synchronized void prepare() {
			attempts = 0;
		}

		/**
		 * returns whether another try is worth it
		 */
		public synchronized boolean recover() {
			// After prepare, five calls return true and the sixth returns false.
			if (attempts >= MAX_ATTEMPTS) {
				return false;
			}
			attempts++;
			System.gc();
			// Pending finalizers run after the collection, so the objects they release can be
			// reclaimed before the next attempt.
			System.runFinalization();
			return true;
		}
	}
}
