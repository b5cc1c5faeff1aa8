/*
 * Pressing the delete key deletes once and starts the panel's repeat handler, which keeps deleting
 * until the finger lifts or the touch is cancelled.
 */
package com.android.inputmethod.deprecated;

import android.view.MotionEvent;
import android.view.View;

import com.zl.inputmethod.latin.InputFlags;
import com.zl.inputmethod.latin.LatinIME;

final class DeleteTouchListener implements View.OnTouchListener{
	private EmojiPanel panel;

	DeleteTouchListener(EmojiPanel panel){
		this.panel = panel;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent me) {
		final int action = me.getAction();
		// Moves are skipped while a repeat runs. Down deletes once and schedules the first repeat
		// after 200 ms, and up or cancel stops it. Every event is consumed by returning true.
		if (!panel.repeatHandler.isRepeating() || action != MotionEvent.ACTION_MOVE)
			if (action == MotionEvent.ACTION_DOWN) {
				panel.ime.onCodeInput(LatinIME.CODE_DELETE,
						-1, -1, InputFlags.DEFAULT);
				panel.ime.performKeyFeedback(LatinIME.CODE_DELETE);
				panel.repeatHandler.scheduleRepeat(200,
						LatinIME.CODE_DELETE);
				panel.repeatHandler.repeating = true;
				v.setPressed(true);
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				panel.repeatHandler.cancelRepeat();
				v.setPressed(false);
			}

		return true;
	}
}
