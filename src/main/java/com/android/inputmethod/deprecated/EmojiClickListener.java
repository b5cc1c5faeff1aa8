/*
 * Tapping an emoji button sends the button's text to the input method as typed text, after key
 * feedback.
 */
package com.android.inputmethod.deprecated;

import android.view.View;
import android.widget.TextView;

final class EmojiClickListener implements View.OnClickListener{
	private EmojiPanel panel;

	EmojiClickListener(EmojiPanel panel){
		this.panel = panel;
	}

	/*
	 * 处理点击emoji事件
	 */
	@Override
	public final void onClick(View v) {
		if (v instanceof TextView)
			try {
				final CharSequence e = ((TextView) v).getText();
				panel.ime.performKeyFeedback(97);
				panel.ime.onTextInput(e);
			} catch (final Exception e) {
			}
	}
}
