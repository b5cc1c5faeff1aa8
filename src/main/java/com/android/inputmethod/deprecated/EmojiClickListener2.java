package com.android.inputmethod.deprecated;

import android.text.TextUtils;
import android.view.View;

final class EmojiClickListener2 implements View.OnClickListener {
    private EmojiPanel2 p;

    EmojiClickListener2(EmojiPanel2 p) {
        this.p = p;
    }

    @Override
    public final void onClick(View view) {
        try {
            String mText = String.valueOf(view.getTag());
            if (TextUtils.isEmpty(mText) && view.getTag() == null) {
                return;
            }
            String[] strs = mText.split("[|]");
            try {
                int code = Integer.valueOf(strs[0]);
                char ss = view.getTag() == null ? '\uE415' : (char) code;
                p.ime.sendKeyChar(
                        ss);
            } catch (Exception ex) {
                // not a numeric code: commit the text itself
                p.ime.getCurrentInputConnection().commitText(strs[0], 1);

            }
            p.ime.performKeyFeedback(97);
            if (p.recentEmojis.contains(mText))
                p.recentEmojis.remove(mText);
            p.recentChanged = true;
            p.recentEmojis.add(0, mText);
            if (p.recentEmojis.size() >= p.recentSlotIds.length) {
                p.recentEmojis.remove(p.recentEmojis.size() - 1);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
