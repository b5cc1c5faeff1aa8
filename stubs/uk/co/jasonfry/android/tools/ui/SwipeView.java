// Stand-in for the jasonfry Android tools library (uk.co.jasonfry.android.tools.ui.SwipeView):
// a paged horizontal scroller whose pages fill its width, reporting the page shown to a PageControl.
package uk.co.jasonfry.android.tools.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Puts each child into an inner row as a page as wide as the view. A released drag snaps to the
 * nearest page by rounding scrollX over the width, so scrollX 700 on a 480-wide view gives page 1,
 * and the PageControl is updated.
 */
public class SwipeView extends HorizontalScrollView {
	private final LinearLayout pages;
	private PageControl pageControl;
	private int currentPage;

	public SwipeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		pages = new LinearLayout(context);
		super.addView(pages, -1, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	// every page, from XML or code, goes into the row of pages
	@Override
	public void addView(View child) {
		addView(child, -1, null);
	}

	@Override
	public void addView(View child, ViewGroup.LayoutParams params) {
		addView(child, -1, params);
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		pages.addView(child, index, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		if (pageControl != null)
			pageControl.setPageCount(pages.getChildCount());
	}

	public void setPageControl(PageControl pageControl) {
		this.pageControl = pageControl;
		pageControl.setPageCount(pages.getChildCount());
		pageControl.setCurrentPage(currentPage);
	}

	public PageControl getPageControl() {
		return pageControl;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int width = MeasureSpec.getSize(widthMeasureSpec);
		for (int i = 0; i < pages.getChildCount(); i++)
			pages.getChildAt(i).getLayoutParams().width = width;
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	// a released drag settles on the nearest page
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		final int action = ev.getActionMasked();
		if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL)
			return super.onTouchEvent(ev);
		final MotionEvent cancel = MotionEvent.obtain(ev);
		cancel.setAction(MotionEvent.ACTION_CANCEL);
		super.onTouchEvent(cancel);
		cancel.recycle();
		if (getWidth() > 0) {
			currentPage = Math.min(Math.round((float) getScrollX() / getWidth()),
					Math.max(pages.getChildCount() - 1, 0));
			smoothScrollTo(currentPage * getWidth(), 0);
			if (pageControl != null)
				pageControl.setCurrentPage(currentPage);
		}
		return true;
	}
}
