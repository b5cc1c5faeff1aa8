package com.zl.inputmethod.latin.enhanced;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyTextView extends TextView implements MyView {

	// the drawable state keyboard themes give function keys (as the keyboard view does)
	private static final int[] STATE_FUNCTIONAL = { android.R.attr.state_single };

	private boolean functional;

	public MyTextView(Context context) {
		super(context);
	}

	public MyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setFunctional(boolean functional) {
		this.functional = functional;
		// Makes the view build its drawable state again, so the look changes at once.
		refreshDrawableState();
	}

	@Override
	protected int[] onCreateDrawableState(int extraSpace) {
		if (!functional) {
			return super.onCreateDrawableState(extraSpace);
		}
		// One extra slot is reserved for the merged state; mergeDrawableStates needs that room in
		// the array.
		return mergeDrawableStates(super.onCreateDrawableState(extraSpace + 1), STATE_FUNCTIONAL);
	}
}
