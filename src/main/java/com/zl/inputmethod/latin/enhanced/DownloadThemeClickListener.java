package com.zl.inputmethod.latin.enhanced;

import android.content.Intent;
import android.preference.Preference;

/**
 * Opens ThemeDownload from the theme list when its preference is clicked, and returns true so the
 * click counts as handled.
 */
final class DownloadThemeClickListener implements Preference.OnPreferenceClickListener {

	private ThemeList themeList;

	DownloadThemeClickListener(ThemeList themeList) {
		this.themeList = themeList;
	}

	@Override
	public final boolean onPreferenceClick(Preference pref) {
		themeList.startActivity(new Intent(themeList, ThemeDownload.class));
		return true;
	}
}
