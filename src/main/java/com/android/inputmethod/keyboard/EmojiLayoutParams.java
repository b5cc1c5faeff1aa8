/*
 * Computes the heights of the pager, page indicator and action bar, plus the key side margin, once
 * in the constructor. Each setter then writes one of these values into the view's existing params,
 * and the cast requires that the view's parent be a LinearLayout.
 */
package com.android.inputmethod.keyboard;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.inputmethod.latin.utils.ResourceUtils;
import com.zl.inputmethod.latin.R;
import com.zl.inputmethod.latin.enhanced.KeyboardPreferences;

// Sizes the parts of the emoji palettes from the keyboard height: the action bar takes one key row,
// the page indicator its own height and the pager the rest
public final class EmojiLayoutParams {

	private static final int KEYBOARD_ROWS = 4;

	private final int pagerHeight;
	private final int pageIdHeight;
	private final int actionBarHeight;
	private final int keyHorizontalGap;

	public EmojiLayoutParams(Context context) {
		Resources res = context.getResources();
		// Keyboard height scaled by the key scale preference, so all the heights below follow that
		// setting.
		int keyboardHeight = ResourceUtils.getDefaultKeyboardHeight(res, KeyboardPreferences.getKeyScale(context));
		int keyboardWidth = ResourceUtils.getDefaultKeyboardWidth(res);
		// getFraction with the width as both bases gives the gap as a share of the keyboard width,
		// truncated to int.
		keyHorizontalGap = (int) res.getFraction(R.fraction.emoji_key_horizontal_gap, keyboardWidth, keyboardWidth);
		pageIdHeight = res.getDimensionPixelSize(R.dimen.emoji_category_page_id_height);
		actionBarHeight = keyboardHeight / KEYBOARD_ROWS;
		// With an 800 px keyboard and a 40 px indicator, the action bar gets 200 and the pager
		// 560.
		pagerHeight = keyboardHeight - actionBarHeight - pageIdHeight;
	}

	public final void setPagerProperties(ViewPager pager) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pager.getLayoutParams();
		params.height = pagerHeight;
		// The params are set back on the view so the new height takes effect in the next layout.
		pager.setLayoutParams(params);
	}

	public final void setCategoryPageIdViewProperties(EmojiCategoryPageIndicatorView view) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
		params.height = pageIdHeight;
		view.setLayoutParams(params);
	}

	public final void setActionBarProperties(LinearLayout actionBar) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) actionBar.getLayoutParams();
		params.height = actionBarHeight;
		actionBar.setLayoutParams(params);
	}

	public final void setKeyProperties(TextView key) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) key.getLayoutParams();
		// The gap is split between both sides, so two neighbouring keys end up one full gap apart;
		// an odd gap loses a pixel, for example 9 gives 4 and 4.
		params.leftMargin = keyHorizontalGap / 2;
		params.rightMargin = keyHorizontalGap / 2;
		key.setLayoutParams(params);
	}
}
