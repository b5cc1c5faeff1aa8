/*
 * Orders strings by the right edge of their measured text bounds under the given paint, so emoji
 * arrays sort from narrowest to widest.
 */
package com.android.inputmethod.deprecated;

import android.graphics.Paint;
import android.graphics.Rect;

import java.util.Comparator;

public final class WidthComparator implements Comparator{
	private final Paint paint;
	private final Rect bounds;
	private EmojiPanel panel;
	
	public WidthComparator(EmojiPanel panel, Paint paint, Rect bounds){
		this.paint = paint;
		this.bounds = bounds;
	}
	
	@Override
	public final int compare(Object object, Object object1) {
		final String a = (String) object;
		final String b = (String) object1;

		return new Integer(compareWidth(a, b));
	}
	
	private int compareWidth(String srt, String srt2){
		// Both measurements write into the one shared bounds rect, so each width is read before
		// the next call overwrites it.
		paint.getTextBounds(srt, 0, srt.length(), bounds);
		final int awidth = bounds.right;
		paint.getTextBounds(srt2, 0, srt2.length(), bounds);
		final int bwidth = bounds.right;
		return new Integer(awidth).compareTo(Integer.valueOf(bwidth));
	}
}
