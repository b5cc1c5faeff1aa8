/*
 * Makes the plugin emoji panel's delete button delete once on press, then keep deleting through
 * the panel's repeat handler until the finger lifts or the gesture is cancelled.
 */
package com.android.inputmethod.deprecated;

import android.view.MotionEvent;
import android.view.View;

import com.zl.inputmethod.latin.InputFlags;
import com.zl.inputmethod.latin.LatinIME;

final class PluginDeleteTouchListener implements View.OnTouchListener {
    private PluginEmojiPanel panel;

    PluginDeleteTouchListener(PluginEmojiPanel panel) {
        this.panel = panel;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        final int action = event.getAction();
        // Only move events that arrive while a repeat runs are skipped; every other event goes
        // through the checks below.
        if (!panel.repeatHandler.isRepeating() || action != MotionEvent.ACTION_MOVE) {
            if (action == MotionEvent.ACTION_DOWN) {
                panel.ime.onCodeInput(LatinIME.CODE_DELETE, -1, -1, InputFlags.DEFAULT);
                panel.ime.performKeyFeedback(LatinIME.CODE_DELETE);
                // Sets repeating right after starting, so the move check above skips the moves
                // that follow while the finger stays down.
                panel.repeatHandler.startRepeat(200L,
                        LatinIME.CODE_DELETE);
                panel.repeatHandler.repeating = true;
                view.setPressed(
                        true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Release key
                panel.repeatHandler.stopRepeat();
                view.setPressed(false);
            }//end action
        }
        // Always consumes the event, so the view does no click handling of its own.
        return true;
    }
}
