/*
 * Closes the plugin emoji panel on a click: it plays the delete key's feedback (-4 is
 * LatinIME.CODE_DELETE) and returns to the main keyboard.
 */
package com.android.inputmethod.deprecated;

import android.view.View;

final class PluginCancelClickListener implements View.OnClickListener {
    private PluginEmojiPanel panel;

    PluginCancelClickListener(PluginEmojiPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        panel.ime.performKeyFeedback(-4);
        panel.ime.switchToMainKeyboard();
    }
}
