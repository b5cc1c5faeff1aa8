/*
 * EmojiPanel.refreshForConfiguration posts this runnable to make the emoji panel the input
 * method's input view. It hides candidates and detaches the panel from any earlier parent. It then
 * sizes the smiley layout against the main keyboard view, installs the panel and shows it.
 */
package com.android.inputmethod.deprecated;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.android.inputmethod.keyboard.KeyboardThemes;
import com.zl.inputmethod.latin.R;

final class ConfigRefreshRunnable implements Runnable{
	private EmojiPanel panel;
	private final Configuration configuration;

	ConfigRefreshRunnable(EmojiPanel panel, Configuration configuration){
		this.panel = panel;
		this.configuration = configuration;
	}

	@Override
	public final void run() {
		panel.ime.setCandidatesViewShown(false);
		final View v = panel.panelView;

		// 预防空指针异常
		final ViewParent parent = v.getParent();
		// A view can have only one parent, so the panel must be detached before setInputView adds
		// it again.
		if(parent != null)
			if(parent instanceof ViewGroup)
				((ViewGroup) parent).removeView(v);

		final View mInputView = KeyboardThemes.getInstance().getMainKeyboardView();
		if (mInputView != null) {
			final View mView = v.findViewById(R.id.smiley_layout);

			final int kbheight = panel.ime.getResources().getDisplayMetrics().heightPixels;
			// adjust view to keyboard size if necessary
			final int emojilayoutheight = mView.getLayoutParams().height;
			final int mInputViewHeight = mInputView.getHeight();
			// If the precomputed emojiHeight fits both the keyboard view and the layout's own
			// height, the layout may be rescaled to heightScale times the keyboard height;
			// otherwise it is set to emojiHeight.
			if (panel.emojiHeight <= mInputViewHeight
					&& panel.emojiHeight <= emojilayoutheight) {
				// Example: a 1920 px screen gives a threshold of 320 px, so a 400 px keyboard sets
				// the layout to 380 px.
				if (mInputViewHeight > emojilayoutheight
						|| mInputViewHeight > kbheight / 6)
					mView.getLayoutParams().height = (int) (mInputViewHeight * EmojiPanel.heightScale);
			} else
				mView.getLayoutParams().height = panel.emojiHeight;

		}
		panel.ime.setInputView(v);
		panel.ime.updateInputViewShown();
	}
}
