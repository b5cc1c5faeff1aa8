package com.zl.inputmethod.latin;

/**
 * Callers read the obtained values by index, so the order of singleAttrIds must stay fixed.
 */
public final class AttrResourceIds {
	/** index 0: the colour list of the category tab labels */
	public static final int[] singleAttrIds = { R.attr.categoryTabLabelColor };

	private AttrResourceIds() {
	}
}
