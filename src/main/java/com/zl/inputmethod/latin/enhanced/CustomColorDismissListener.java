/*
 * When the dialog holding view closes, a checked disable_custom_color box resets the custom color
 * through KeyboardPreferences.
 */
package com.zl.inputmethod.latin.enhanced;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

import com.zl.inputmethod.latin.R;

final class CustomColorDismissListener implements DialogInterface.OnDismissListener {
	   private ThemeList themeList;
	   private final View view;
	   
	   CustomColorDismissListener(ThemeList themeList, View view) {
	      this.themeList = themeList;
	      this.view = view;
	   }

	   public final void onDismiss(DialogInterface dialog) {
		   CheckBox disableCustomColor = (CheckBox) view.findViewById(R.id.disable_custom_color);
		   // The box is read only at dismissal, so toggling it has no effect until the dialog
		   // closes, and a layout without it changes nothing.
		   if (disableCustomColor != null && disableCustomColor.isChecked()) {
			   KeyboardPreferences.resetCustomColor(themeList, false);
		   }
	   }
}
