/*
 * Tapping the cancel button plays key feedback, then switches the input method back to the main
 * keyboard.
 */
package com.android.inputmethod.deprecated;

import android.view.View;

final class CancelClickListener implements View.OnClickListener{
	private EmojiPanel panel;

	CancelClickListener(EmojiPanel panel){
		this.panel = panel;
	}

	@Override
	public final void onClick(View v) {
		panel.ime.performKeyFeedback(-4);
		panel.ime.switchToMainKeyboard();
	}
}
