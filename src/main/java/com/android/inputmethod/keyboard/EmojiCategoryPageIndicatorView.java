/*
 * Draws a bar showing which page of an emoji category is on screen. The width is split into one
 * slot per page, and a filled rectangle sits in the current slot, shifted by the fraction of the
 * page scrolled.
 */
package com.android.inputmethod.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zl.inputmethod.latin.R;

public final class EmojiCategoryPageIndicatorView extends View {

	private final Paint paint = new Paint();
	private int categoryPageSize = 0;
	private int currentCategoryPageId = 0;
	private float offset = 0.0F;

	public EmojiCategoryPageIndicatorView(Context context, AttributeSet attrset) {
		super(context, attrset);
		paint.setColor(context.getResources().getColor(R.color.emoji_category_page_id_foreground));
	}

	public final void setCategoryPageId(int size, int id, float offset) {
		categoryPageSize = size;
		currentCategoryPageId = id;
		this.offset = offset;
		// Forces a redraw with the new values.
		invalidate();
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		// Nothing to show while the category has a single page
		if (categoryPageSize <= 1) {
			canvas.drawColor(Color.TRANSPARENT);
			return;
		}
		// With a width of 300, 3 pages, page 1 and an offset of 0.5, each slot is 100 wide and the
		// bar runs from 150 to 250.
		float unitWidth = (float) getWidth() / categoryPageSize;
		float left = unitWidth * currentCategoryPageId + offset * unitWidth;
		canvas.drawRect(left, 0.0F, left + unitWidth, getHeight(), paint);
	}
}
