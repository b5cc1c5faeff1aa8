package com.android.inputmethod.compat;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

import com.zl.inputmethod.latin.R;
import com.zl.inputmethod.latin.enhanced.KeyboardPreferences;

public final class DialogCompatUtils {

	private DialogCompatUtils() {
	}

	/**
	 * ties the dialog to the activity; when shown, the dialog view offers to turn
	 * the custom colours off only while they are on
	 */
	public static void setup(Dialog dialog, final Activity activity, final View view) {
		dialog.setOwnerActivity(activity);
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface d) {
				CheckBox disableCustomColor = (CheckBox) view.findViewById(R.id.disable_custom_color);
				if (disableCustomColor != null) {
					disableCustomColor.setChecked(false);
					disableCustomColor.setVisibility(KeyboardPreferences.isCustomColorEnabled(activity)
							? View.VISIBLE : View.GONE);
				}
			}
		});
	}
}
