package com.zl.inputmethod.latin.enhanced;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

final class ShowInputMethodPickerListener implements DialogInterface.OnClickListener {
	   private ThemeList themeList;

	   ShowInputMethodPickerListener(ThemeList themeList) {
		   this.themeList = themeList;
	   }

	   public final void onClick(DialogInterface dialogInterface, int whichButton) {
	      ((InputMethodManager) themeList.getSystemService("input_method")).toggleSoftInput(2, 0);
	   }
}
