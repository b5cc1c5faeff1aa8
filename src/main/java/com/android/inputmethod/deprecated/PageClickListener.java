package com.android.inputmethod.deprecated;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

final class PageClickListener implements View.OnClickListener {
    private EmojiPanel2 p;
    private final int page;
    private final Resources resources;
    private final int[] pageControlIds;

    PageClickListener(EmojiPanel2 p, int page, Resources resources, int[] pageControlIds) {
        this.p = p;
        this.page = page;
        this.resources = resources;
        this.pageControlIds = pageControlIds;

    }//end constructor

    @Override
    public final void onClick(View view) {
        // page 5 shows the recently used emojis
        if (page == 5 && p.recentChanged) {
            p.recentChanged = false;
            try {
                for (int i = 0; i < p.recentSlotIds.length; i++) {
                    if (i < p.recentEmojis.size()) {
                        String mText = (String) p.recentEmojis.get(i);
                        if (!TextUtils.isEmpty(mText)) {
                            String[] strs = mText.split("[|]");
                            int iconId = 0;
                            View slotView = p.view.findViewById(p.recentSlotIds[i]);
                            if (p.iconResources.containsKey(strs[1]))
                                iconId = (Integer) p.iconResources.get(strs[1]);
                            if (iconId > 0)
                                ((ImageView) slotView).setImageDrawable(resources.getDrawable(iconId));
                            slotView.setTag(mText);
                            slotView.setOnClickListener(p.onEmojiClick);
                        }
                    }
                }
            } catch (Exception ex) {

            }
        }

        p.ime.performKeyFeedback(-4);
        for (int i = 0; i < 6; ++i) {
            p.view.findViewById(pageControlIds[i]).setVisibility(i == page
                    ? View.VISIBLE : View.GONE);
            p.view.findViewById(p.swipeViewIds[i]).setVisibility(i == page
                    ? View.VISIBLE : View.GONE);

        }
        p.selectPage(page, resources);
    }
}
