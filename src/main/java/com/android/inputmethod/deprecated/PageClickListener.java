/*
 * Handles a tap on one of the six page tabs of the emoji panel. When the tapped page is the
 * recents page (index 5) and the recent list has changed, it first fills the recent slots from the
 * panel's recent list. It then shows only the tapped page's indicator and swipe view and asks the
 * panel to load that page's images. The panel and the tab share the panel's static recent state.
 */
package com.android.inputmethod.deprecated;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

/**
 * One instance per tab, made in PluginEmojiPanel.inflateView with the tab's page index and the
 * plugin's Resources.
 */
final class PageClickListener implements View.OnClickListener {
    private PluginEmojiPanel panel;
    private final int page;
    private final Resources resources;
    private final int[] pageControlIds;

    PageClickListener(PluginEmojiPanel panel, int page, Resources resources, int[] pageControlIds) {
        this.panel = panel;
        this.page = page;
        this.resources = resources;
        this.pageControlIds = pageControlIds;

    }//end constructor

    @Override
    public final void onClick(View view) {
        // page 5 shows the recently used emojis
        if (page == 5 && panel.recentChanged) {
            // Cleared before rebuilding, so later taps skip the rebuild until new recents set the
            // flag again.
            panel.recentChanged = false;
            try {
                // At most recentSlotIds.length (21) slots are filled. Slots past the end of the
                // recent list keep whatever they showed before.
                for (int i = 0; i < panel.recentSlotIds.length; i++) {
                    if (i < panel.recentEmojis.size()) {
                        String tag = (String) panel.recentEmojis.get(i);
                        if (!TextUtils.isEmpty(tag)) {
                            // Each entry has the form "code|icon name". parts[1] is the icon key,
                            // and an entry without a "|" throws here; the catch below then ends
                            // the whole rebuild.
                            String[] parts = tag.split("[|]");
                            int iconId = 0;
                            View slotView = panel.view.findViewById(panel.recentSlotIds[i]);
                            // An unknown key leaves iconId at 0, so the slot keeps its old image
                            // but still gets the new tag and listener.
                            if (panel.iconResources.containsKey(parts[1]))
                                iconId = (Integer) panel.iconResources.get(parts[1]);
                            if (iconId > 0)
                                ((ImageView) slotView).setImageDrawable(resources.getDrawable(iconId));
                            slotView.setTag(tag);
                            slotView.setOnClickListener(panel.onEmojiClick);
                        }
                    }
                }
            } catch (Exception ex) {

            }
        }

        panel.ime.performKeyFeedback(-4);
        // Runs over all six pages, recents included. PluginEmojiPanel.selectPage only manages the
        // first five, which is why the recent slots are bound above.
        for (int i = 0; i < 6; ++i) {
            panel.view.findViewById(pageControlIds[i]).setVisibility(i == page
                    ? View.VISIBLE : View.GONE);
            panel.view.findViewById(panel.swipeViewIds[i]).setVisibility(i == page
                    ? View.VISIBLE : View.GONE);

        }
        panel.selectPage(page, resources);
    }
}
