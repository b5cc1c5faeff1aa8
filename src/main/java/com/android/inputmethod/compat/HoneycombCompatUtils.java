/*
 * Thin wrappers over Honeycomb framework calls: one sets a preference's icon, the other makes the
 * action bar's home button act as "up".
 */
package com.android.inputmethod.compat;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.preference.Preference;

public final class HoneycombCompatUtils {

	private HoneycombCompatUtils() {
	}

	public static void setIcon(Preference preference, Drawable icon) {
		preference.setIcon(icon);
	}

	/**
	 * shows the home button as "up"; the activities finish on android.R.id.home
	 */
	public static void setupActionBar(Activity activity) {
		ActionBar actionBar = activity.getActionBar();
		// getActionBar returns null when the activity's theme has no action bar; such activities
		// are left unchanged.
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}
}
