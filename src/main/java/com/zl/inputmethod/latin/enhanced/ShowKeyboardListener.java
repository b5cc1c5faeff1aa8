/*
 * Toggles the soft keyboard whenever any button of its dialog is clicked; whichButton is ignored.
 */
package com.zl.inputmethod.latin.enhanced;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

final class ShowKeyboardListener implements DialogInterface.OnClickListener {
	   private ThemeList themeList;

	   ShowKeyboardListener(ThemeList themeList) {
		   this.themeList = themeList;
	   }

	   /**
	    * SHOW_FORCED asks that the keyboard stay open until it is closed explicitly.
	    */
	   public final void onClick(DialogInterface dialogInterface, int whichButton) {
	      ((InputMethodManager) themeList.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	   }
}
