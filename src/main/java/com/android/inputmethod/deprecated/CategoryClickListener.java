/*
 * Each category button gets its own listener that holds its page index. A tap shows that page's
 * swipe view and page control, hides the other pages' pair, and sets the description label from
 * the matching entry. It then asks the panel to fill the page.
 */
package com.android.inputmethod.deprecated;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.zl.inputmethod.latin.R;

final class CategoryClickListener implements View.OnClickListener{
	private EmojiPanel panel;
	private final int index;
	private final String[] descriptions;
	private final Resources resources;

	CategoryClickListener(EmojiPanel panel, int index, String[] descriptions, Resources resources){
		this.panel = panel;
		this.index = index;
		this.descriptions = descriptions;
		this.resources = resources;
	}

	/*
	 * 处理点击category事件
	 */
	@Override
	public final void onClick(View v) {
		panel.ime.performKeyFeedback(-4);
		for (int j = 0; j < EmojiPanel.pageCount; j++) {
			panel.panelView.findViewById(panel.pageControlIds[j])
					.setVisibility(j == index ? View.VISIBLE
							: View.GONE);
			panel.panelView.findViewById(panel.swipeViewIds[j])
					.setVisibility(j == index ? View.VISIBLE
							: View.GONE);
		}
		((TextView) panel.panelView.findViewById(R.id.emoji_desc))
				.setText(descriptions[index]);
		// loadEmojiPage returns at once for a page that already has its page control, so only the
		// first tap on a category builds its buttons.
		panel.loadEmojiPage(index, resources);
	}
}
