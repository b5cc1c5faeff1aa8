package com.android.inputmethod.deprecated;

import android.view.View;

final class CancelClickListener2 implements View.OnClickListener {
    private EmojiPanel2 p;

    CancelClickListener2(EmojiPanel2 p) {
        this.p = p;
    }

    @Override
    public final void onClick(View view) {
        p.ime.performKeyFeedback(-4);
        p.ime.switchToMainKeyboard();
    }
}
