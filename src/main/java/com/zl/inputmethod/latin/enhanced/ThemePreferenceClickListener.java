/*
 * Records the clicked theme preference as ThemeList.selectedPreference, unchecks it and opens
 * dialog 0; ThemeDialogClickListener acts on the stored preference.
 */
package com.zl.inputmethod.latin.enhanced;

import android.preference.Preference;

final class ThemePreferenceClickListener implements Preference.OnPreferenceClickListener {
	
	private ThemeList themeList;

	   ThemePreferenceClickListener(ThemeList themeList) {
	      this.themeList = themeList;
	   }

	@Override
	public final boolean onPreferenceClick(Preference pref) {
		themeList.selectedPreference = (ThemeList.ThemePreference)pref;
		themeList.selectedPreference.setChecked(false);
		themeList.showDialog(0);
		return true;
	}
}
