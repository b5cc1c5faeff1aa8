/*
 * Handles a click in a list dialog for ThemeList.selectedPreference, and does nothing when no
 * preference is selected.
 */
package com.zl.inputmethod.latin.enhanced;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zl.inputmethod.latin.Utils;

final class ThemeDialogClickListener implements DialogInterface.OnClickListener {
	
	private ThemeList themeList;

	   ThemeDialogClickListener (ThemeList themeList) {
	      this.themeList = themeList;
	   }

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (themeList.selectedPreference != null) {
		ThemeList.ThemeEntry themeEntry = themeList.selectedPreference.entry;
		if (which == 0) {
			// Item 0 saves the theme, keyed by skinName for TYPE_SKINS and by the app's package
			// name otherwise, then shows dialog 1.
			KeyboardPreferences.saveTheme(themeList, (themeEntry.type == ThemeList.TYPE_SKINS)?themeEntry.skinName: themeEntry.appInfo.packageName, themeEntry.type, themeEntry.id);
			themeList.showDialog(1);
			return;
		}
		if (which == 1) {
			// Item 1 removes a built-in theme, or for installed apps asks the system to uninstall
			// the theme's package.
			if (themeList.builtInThemes) {
				themeList.removeBuiltInTheme(themeEntry);
			} else {
					Intent intent = new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", themeEntry.appInfo.packageName, null));
					Utils.startActivitySafely(themeList, intent);
			}
			return;
		}
		if (which == 2) {
			themeList.removeBuiltInTheme(themeEntry);
		}}
	}
}
