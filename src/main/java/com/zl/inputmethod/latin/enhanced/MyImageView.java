package com.zl.inputmethod.latin.enhanced;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MyImageView extends ImageView implements MyView {

	// the drawable state keyboard themes give function keys (as the keyboard view does)
	private static final int[] STATE_FUNCTIONAL = { android.R.attr.state_single };

	private boolean functional;

	public MyImageView(Context context) {
		super(context);
	}

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setFunctional(boolean functional) {
		this.functional = functional;
		// Makes the view build its drawable state again, so the look changes at once.
		refreshDrawableState();
	}

	@Override
	public int[] onCreateDrawableState(int extraSpace) {
		if (!functional) {
			return super.onCreateDrawableState(extraSpace);
		}
		// One extra slot is reserved for the merged state; mergeDrawableStates needs that room in
		// the array.
		return mergeDrawableStates(super.onCreateDrawableState(extraSpace + 1), STATE_FUNCTIONAL);
	}
}
