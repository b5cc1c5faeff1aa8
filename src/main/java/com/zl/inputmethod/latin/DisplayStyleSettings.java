/*
 * Reads the display style, stored as a string preference, as an int, falling back to the config
 * integer turned into text.
 */
package com.zl.inputmethod.latin;

import android.content.SharedPreferences;
import android.content.res.Resources;

public final class DisplayStyleSettings {

	private DisplayStyleSettings() {
	}

	public static final class PrefValues {
		public static final String PREF_DISPLAY_STYLE = "pref_display_style";

		private PrefValues() {
		}

		public static int getDisplayStyle(SharedPreferences prefs, Resources res) {
			String defaultStyle = Integer.toString(res.getInteger(R.integer.config_default_display_style));
			// A stored value that is not a decimal integer makes parseInt throw.
			return Integer.parseInt(prefs.getString(PREF_DISPLAY_STYLE, defaultStyle));
		}
	}
}
