package com.android.inputmethod.deprecated;

import android.view.MotionEvent;
import android.view.View;

import com.zl.inputmethod.latin.InputFlags;

final class DeleteTouchListener2 implements View.OnTouchListener {
    private EmojiPanel2 p;

    DeleteTouchListener2(EmojiPanel2 p) {
        this.p = p;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        final int action = event.getAction();
        if (!p.repeatHandler.isRepeating() || action != MotionEvent.ACTION_MOVE) {
            if (action == MotionEvent.ACTION_DOWN) {
                // key code sent by the delete button
                final int keyCode = -4;
                p.ime.onCodeInput(keyCode, -1, -1, InputFlags.DEFAULT);
                p.ime.performKeyFeedback(keyCode);
                p.repeatHandler.startRepeat(200L,
                        keyCode);
                p.repeatHandler.repeating = true;
                view.setPressed(
                        true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Release key
                p.repeatHandler.stopRepeat();
                view.setPressed(false);
            }//end action
        }
        return true;
    }
}
