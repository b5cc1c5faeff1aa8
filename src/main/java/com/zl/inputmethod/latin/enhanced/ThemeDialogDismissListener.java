/*
 * Whenever the dialog closes, whichever way it closed, ThemeList.updateCheckedState is called.
 */
package com.zl.inputmethod.latin.enhanced;

import android.content.DialogInterface;

final class ThemeDialogDismissListener implements DialogInterface.OnDismissListener {
	
	private ThemeList themeList;

	   ThemeDialogDismissListener (ThemeList themeList) {
	      this.themeList = themeList;
	   }

	@Override
	public final void onDismiss(DialogInterface dialog) {
		themeList.updateCheckedState();
	}

}
