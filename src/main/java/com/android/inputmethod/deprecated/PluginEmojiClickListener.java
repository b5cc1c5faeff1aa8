/*
 * Sends the emoji on a tapped panel key and moves it to the front of the recent list. The view's
 * tag is split on '|', and its first part is either a numeric character code, sent as a key char,
 * or text that is committed as it is.
 */
package com.android.inputmethod.deprecated;

import android.text.TextUtils;
import android.view.View;

final class PluginEmojiClickListener implements View.OnClickListener {
    private PluginEmojiPanel panel;

    PluginEmojiClickListener(PluginEmojiPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        try {
            String tag = String.valueOf(view.getTag());
            if (TextUtils.isEmpty(tag) && view.getTag() == null) {
                return;
            }
            String[] parts = tag.split("[|]");
            try {
                int code = Integer.valueOf(parts[0]);
                char keyChar = view.getTag() == null ? '\uE415' : (char) code;
                panel.ime.sendKeyChar(
                        keyChar);
            } catch (Exception ex) {
                // not a numeric code: commit the text itself
                panel.ime.getCurrentInputConnection().commitText(parts[0], 1);

            }
            // 97 matches no special case in performKeyFeedback, so it gets the standard key sound.
            panel.ime.performKeyFeedback(97);
            // Removing an earlier copy first keeps each tag in the list once, so a list [b, a]
            // becomes [a, b] when a is tapped.
            if (panel.recentEmojis.contains(tag))
                panel.recentEmojis.remove(tag);
            panel.recentChanged = true;
            panel.recentEmojis.add(0, tag);
            // Drops the last entry once the list reaches recentSlotIds.length, so with 3 slots it
            // holds at most 2 after each tap.
            if (panel.recentEmojis.size() >= panel.recentSlotIds.length) {
                panel.recentEmojis.remove(panel.recentEmojis.size() - 1);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
