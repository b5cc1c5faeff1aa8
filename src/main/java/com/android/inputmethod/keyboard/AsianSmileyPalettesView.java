/*
 * Shows a keyboard palette of text smileys, split into six categories, where a tab strip, a
 * swiping pager and a page indicator stay in step. EmojiCategoryProvider loads each category's
 * strings from resources, wraps them into rows by measured width and groups rows into pages of
 * three. It lays every page of every category end to end as one global page sequence.
 * EmojiPagerAdapter inflates a page view for each global position. The view's tab, page and scroll
 * listeners all go through setCategory and the provider's current category and page, so one shared
 * selection drives the pager, tabs, indicator and the description shown on the space bar.
 */
package com.android.inputmethod.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.android.inputmethod.deprecated.WidthComparator;
import com.zl.inputmethod.latin.AttrResourceIds;
import com.zl.inputmethod.latin.InputFlags;
import com.zl.inputmethod.latin.LatinIME;
import com.zl.inputmethod.latin.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class AsianSmileyPalettesView extends BasePalettesView implements ViewPager.OnPageChangeListener,
		View.OnClickListener, TabHost.OnTabChangeListener {

	/**
	 * Holds the rows of one pager page, each row a list of strings; the EmojiCategory constructor
	 * puts at most three rows in it.
	 */
	static final class EmojiPage {

		private List rows;

		private EmojiPage() {
			rows = new ArrayList();
		}

		EmojiPage(byte byte0) {
			this();
		}
	}

	/**
	 * One category: its id, its description text and its rows already grouped into pages;
	 * pageCount caches pages.size().
	 */
	public static class EmojiCategory {
		public String description;
		public int id;
		public int pageCount;
		public List pages;

		private EmojiCategory() {
		}

		/**
		 * Builds margin layout params that match the parent's type; a null parent throws
		 * NullPointerException, and any parent other than FrameLayout or RelativeLayout throws
		 * IllegalArgumentException.
		 */
		public static MarginLayoutParams createLayoutParams(ViewGroup placer, int width, int height) {
			MarginLayoutParams params;
			if (placer instanceof FrameLayout)
				params = new android.widget.FrameLayout.LayoutParams(width, height);
			else if (placer instanceof RelativeLayout)
				params = new android.widget.RelativeLayout.LayoutParams(width, height);
			else if (placer == null)
				throw new NullPointerException("placer is null");
			else
				throw new IllegalArgumentException((new StringBuilder("placer is neither FrameLayout nor RelativeLayout: "))
						.append(placer.getClass().getName()).toString());
			return params;
		}

		/**
		 * Positions a view by its left and top margins and resizes it; views whose params are not
		 * margin params are left unchanged.
		 */
		public static void setLayoutMargins(View view, int x, int y, int width, int height) {
			android.view.ViewGroup.LayoutParams layoutparams = view.getLayoutParams();
			if (layoutparams instanceof MarginLayoutParams) {
				MarginLayoutParams marginlayoutparams = (MarginLayoutParams) layoutparams;
				marginlayoutparams.width = width;
				marginlayoutparams.height = height;
				marginlayoutparams.setMargins(x, y, 0, 0);
			}
		}

		public EmojiCategory(int id, String desc, List rows) {
			this.id = id;
			pages = new ArrayList();
			// Rows are grouped into pages of three
			EmojiPage page = new EmojiPage((byte) 0);
			int i = 0;
			while (i < rows.size()) {
				// A new page starts at rows 0, 3, 6, and so on; for example, 7 rows give pages of
				// 3, 3 and 1 rows, so pageCount is 3.
				if (i % 3 == 0) {
					page = new EmojiPage((byte) 0);
					pages.add(page);
				}
				page.rows.add(rows.get(i));
				i++;
			}
			// An empty row list gives no pages and a pageCount of 0.
			pageCount = pages.size();
			description = desc;
		}
	}

	/**
	 * Loads all six categories once and keeps the current category id and page index that the view
	 * reads and writes; it also maps global pager positions to and from category pages.
	 */
	static final class EmojiCategoryProvider {
		/**
		 * The four arrays are parallel and indexed by category index. loadCategory uses that index
		 * as the category id and appends in order, so ids equal list positions.
		 */
		private static final String[] CATEGORY_NAMES = { "smile", "joy", "sad", "angry", "character", "decor" };
		private static final int[] CATEGORY_ARRAY_IDS = { R.array.e_smile, R.array.e_joyful, R.array.e_sad,
				R.array.e_angry, R.array.e_character, R.array.e_decor };
		private static final int[] CATEGORY_DESCRIPTION_IDS = { R.string.emoji_desc1, R.string.emoji_desc2,
				R.string.emoji_desc3, R.string.emoji_desc4, R.string.emoji_desc5, R.string.emoji_desc6 };
		private static final String[] CATEGORY_LABELS = { "^_^", "^o^", "TOT", "-_-#", "=^.^=", "\u2605\u3013" };
		private final HashMap categoryIndexByName;
		private final ArrayList categories;
		private int currentCategoryId;
		private int currentPageIndex;

		private static int getArrayId(int i) {
			return CATEGORY_ARRAY_IDS[i];
		}

		/**
		 * The second argument is not used, and each tab id is the category name plus "-0";
		 * getCategoryIndex splits on '-' to get the name back.
		 */
		public static String getTabId(int i, int j) {
			return new StringBuilder(String.valueOf(CATEGORY_NAMES[i])).append("-0").toString();
		}

		public static String getTabLabel(int i) {
			return CATEGORY_LABELS[i];
		}

		public EmojiCategoryProvider(Resources resources) {
			super();
            this.categoryIndexByName = new HashMap();
			this.categories = new ArrayList();
			this.currentCategoryId = 0;
			this.currentPageIndex = 0;
			for (int i = 0; i < CATEGORY_NAMES.length; i++)
                this.categoryIndexByName.put(CATEGORY_NAMES[i], i);

            this.loadCategory(0, resources);
            this.loadCategory(1, resources);
            this.loadCategory(2, resources);
            this.loadCategory(3, resources);
            this.loadCategory(4, resources);
            this.loadCategory(5, resources);
		}

		/**
		 * A name that is not in the map makes get return null, and unboxing it throws
		 * NullPointerException.
		 */
		public final int getCategoryIndex(String name) {
			String[] parts = name.split("-");
			return ((Integer) categoryIndexByName.get(parts[0])).intValue();
		}

		public final ArrayList getCategories() {
			return categories;
		}

		public final int getCurrentCategoryId() {
			return currentCategoryId;
		}

		public final int getCurrentPageCount() {
			return getCategoryPageCount(currentCategoryId);
		}

		/**
		 * Linear search by id; an unknown id is logged and counted as 0 pages.
		 */
		public final int getCategoryPageCount(int categoryId) {
			for (Iterator iterator = categories.iterator(); iterator.hasNext();) {
				EmojiCategory category = (EmojiCategory) iterator.next();
				if (category.id == categoryId)
					return category.pageCount;
			}

			Log.w(AsianSmileyPalettesView.LOG_TAG, (new StringBuilder("Invalid category id: ")).append(categoryId).toString());
			return 0;
		}

		public final void setCurrentCategoryId(int categoryId) {
			currentCategoryId = categoryId;
		}

		public final void setCurrentPageIndex(int currentPageIndex) {
			this.currentPageIndex = currentPageIndex;
		}

		public final int getCurrentPageIndex() {
			return currentPageIndex;
		}

		/**
		 * Returns the list position of the category with this id, or logs and returns 0 when none
		 * matches.
		 */
		public final int getCategoryIndexById(int categoryId) {
			for (int index = 0; index < categories.size(); index++)
				if (((EmojiCategory) categories.get(index)).id == categoryId)
					return index;

			Log
					.w(AsianSmileyPalettesView.LOG_TAG, (new StringBuilder("categoryId not found: ")).append(categoryId)
							.toString());
			return 0;
		}

		/**
		 * Any failure, including a position past the last page (getCategoryAndPage returns null),
		 * yields null instead of throwing.
		 */
		public final EmojiPage getPage(int position) {
			try {
				Pair pair = getCategoryAndPage(position);
				return (EmojiPage) ((EmojiCategory) categories.get(((Integer) pair.first).intValue())).pages.get(((Integer) pair.second).intValue());
			} catch (Exception e) {
				return null;
			}
		}

		/**
		 * Sums the page counts of the categories before the match; for example, page counts 2, 3,
		 * 1 give category id 2 a start page of 5.
		 */
		public final int getCategoryStartPage(int categoryId) {
			int startPage = 0;
			for (int index = 0; index < categories.size(); index++) {
				EmojiCategory category = (EmojiCategory) categories.get(index);
				if (category.id == categoryId)
					return startPage;
				startPage += category.pageCount;
			}

			Log
					.w(AsianSmileyPalettesView.LOG_TAG, (new StringBuilder("categoryId not found: ")).append(categoryId)
							.toString());
			return 0;
		}

		/**
		 * Walks the categories, keeping a running end page. With page counts 2, 3, 1, position 3
		 * passes the first category (end 2) and stops in the second (end 5), giving (id 1, page 3
		 * - 2 = 1). Positions at or past the total return null.
		 */
		public final Pair getCategoryAndPage(int position) {
			int startPage = 0;
			for (Iterator iterator = categories.iterator(); iterator.hasNext();) {
				EmojiCategory category = (EmojiCategory) iterator.next();
				int endPage = category.pageCount + startPage;
				if (endPage > position)
					return new Pair(Integer.valueOf(category.id), Integer.valueOf(position - startPage));
				startPage = endPage;
			}

			return null;
		}

		public final int getTotalPageCount() {
			int count = 0;
			for (Iterator iterator = categories.iterator(); iterator.hasNext();)
				count += ((EmojiCategory) iterator.next()).pageCount;

			return count;
		}

		/**
		 * Callers pass a category id, which works because ids equal list positions; an
		 * out-of-range index yields an empty string.
		 */
		public final String getDescription(int index) {
			String description = "";
			try {
				description = ((EmojiCategory) this.categories.get(index)).description;
			} catch (Exception exception) {
			}
			return description;
		}

		// Splits the category's texts into rows that fit within 80% of the screen width
		private void loadCategory(int index, Resources res) {
			// The padding is shifted left by one, which doubles it to cover both sides of each
			// text.
			int padding = res.getDimensionPixelSize(R.dimen.emoji_lr_padding) << 1;
			String[] allTextArray = res.getStringArray(CATEGORY_ARRAY_IDS[index]);
			Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
			textPaint.setStyle(android.graphics.Paint.Style.FILL);
			textPaint.setTextSize(res.getDimensionPixelSize(R.dimen.emoji_text_size));
			textPaint.setTextAlign(android.graphics.Paint.Align.CENTER);
			Rect outRect = new Rect();
			// The texts are ordered by WidthComparator, which measures with the same paint and
			// rect used for wrapping below.
			Arrays.sort(allTextArray, new WidthComparator(null, textPaint, outRect));
			List<List<String>> rowsList = new ArrayList();
			List row = new ArrayList();
			// For example, a screen 1080 px wide allows rows of int(1080 * 0.8) = 864 px.
			int allRowMaxWidth = (int) (res.getDisplayMetrics().widthPixels * 0.8F);
			int currentRowWidth = 0;
			for (String text : allTextArray) {
				textPaint.getTextBounds(text, 0, text.length(), outRect);
				// The currentRowWidth > 0 test means every row takes at least one text, even one
				// wider than the limit. The test adds only the new text's width, while
				// currentRowWidth already includes the padding of earlier texts.
				if (currentRowWidth > 0 && outRect.right + currentRowWidth > allRowMaxWidth) {
					rowsList.add(row);
					row = new ArrayList();
					currentRowWidth = 0;
				}
				currentRowWidth += outRect.right + padding;
				row.add(text);
			}
			// Keeps the last partly filled row; an empty string array gives no rows.
			if (!row.isEmpty()) {
				rowsList.add(row);
			}
			EmojiCategory category = new EmojiCategory(index, res.getString(CATEGORY_DESCRIPTION_IDS[index]), rowsList);
			categories.add(category);
		}
	}

	/**
	 * Feeds the ViewPager one view per global page, with the count taken from the provider's total
	 * across all categories.
	 */
	static final class EmojiPagerAdapter extends PagerAdapter {

		private final OnClickListener clickListener;
		private final EmojiCategoryProvider categoryProvider;
		/**
		 * Tracks the live page view for each position; entries are replaced on instantiate and
		 * dropped on destroy.
		 */
		private final SparseArray views = new SparseArray();
		private int currentPosition;

		public EmojiPagerAdapter(EmojiCategoryProvider categoryProvider, OnClickListener onClick) {
			super();
			currentPosition = 0;
			this.categoryProvider = categoryProvider;
			clickListener = onClick;
		}

		public final int getCount() {
			return categoryProvider.getTotalPageCount();
		}

		public final void setPrimaryItem(View view, int position, Object obj) {
			if (currentPosition != position) {
				currentPosition = position;
			}
		}

		public final boolean isViewFromObject(View view, Object obj) {
			return view == obj;
		}

		/**
		 * Forgets the tracked view for this position, then detaches the object the pager handed
		 * back. That object is the page view itself, as returned by instantiateItem.
		 */
		public final void destroyItem(ViewGroup viewgroup, int position, Object obj) {
			View view = (View) views.get(position);
			if (view != null) {
				views.remove(position);
			}
			if (obj instanceof View) {
				view = (View) obj;
				viewgroup.removeView(view);
			} else {
				Log.w(AsianSmileyPalettesView.LOG_TAG, (new StringBuilder("Warning!!! Emoji palette may be leaking. ")).append(obj).toString());
			}
		}

		/**
		 * Inflates a page layout and fills up to three row containers with one button per smiley
		 * string. The page is registered and added to the container even if filling fails.
		 */
		public final Object instantiateItem(ViewGroup container, int position) {
			if (views.get(position) != null) {
				views.remove(position);
			}
			LayoutInflater inflater = LayoutInflater.from(container.getContext());
			View pageView = inflater.inflate(R.layout.emoji_asian_keyboard_page, container, false);
			try
	        {
	            int rowIds[] = {  R.id.row1, R.id.row2,R.id.row3};
				List rowsList = categoryProvider.getPage(position).rows;
				TextView button;
	            for(int j = 0; j < rowIds.length; j++)
	            {
					// Pages with fewer than three rows leave the remaining row containers empty.
					if(j >= rowsList.size())
	                    continue;
	                List row = (List)rowsList.get(j);
	                LinearLayout layout = (LinearLayout)pageView.findViewById(rowIds[j]);
					for (int i1 = 0, j1 = row.size(); i1 < j1; i1++)
	                {
	                    String text = (String)row.get(i1);
	                    button = (TextView)inflater.inflate(R.layout.emoji_button, null);
	                    button.setText(text);
	                    // The string tag tells onClick to commit this text instead of a key code.
	                    button.setTag(text);
	                    button.setOnClickListener(clickListener);
	                    layout.addView(button);
	                    android.view.ViewGroup.LayoutParams layoutparams = button.getLayoutParams();
	                    // Equal weight with matching height makes the buttons share the row width
	                    // evenly and fill its height.
	                    if(layoutparams instanceof android.widget.LinearLayout.LayoutParams)
	                    {
	                        ((android.widget.LinearLayout.LayoutParams)layoutparams).weight = 1.0F;
	                        ((android.widget.LinearLayout.LayoutParams)layoutparams).height = LinearLayout.LayoutParams.MATCH_PARENT;
	                        button.setLayoutParams(layoutparams);
	                    }
	                }
	            }
	
	        } catch(Exception exception) { }
			// Any exception while filling is swallowed above, so a failed page still appears, just
			// blank.
			container.addView(pageView);
			views.put(position, pageView);
			return pageView;
		}
	}

	private static final boolean DEBUG = false;

	private static final String LOG_TAG = AsianSmileyPalettesView.class.getSimpleName();

	private ViewPager pager;
	private TabHost tabHost;
	private TextView spaceText;
	private EmojiCategoryPageIndicatorView pageIndicator;
	private EmojiPagerAdapter pagerAdapter;
	/**
	 * The last global page selected by the user; resumePager restores it after the adapter is
	 * reattached.
	 */
	private int selectedPage;
	private KeyboardActionListener listener;

	private final KeyRepeatListener keyRepeatListener;
	private final ColorStateList tabTextColor;
	private final EmojiCategoryProvider categoryProvider;

	private static int smileCategory;
	private static int joyCategory = 1;
	private static int sadCategory = 2;
	private static int angryCategory = 3;
	private static int characterCategory = 4;
	private static int decorCategory = 5;

	public AsianSmileyPalettesView(Context context, AttributeSet attrset) {
		this(context, attrset, R.attr.emojiPalettesViewStyle);
	}

	/**
	 * The provider is built first, which loads and measures every category from resources. The
	 * style lookup reads a single attribute, the tab text color, with EmojiPalettesView as the
	 * fallback style.
	 */
	public AsianSmileyPalettesView(Context context, AttributeSet attrset, int defStyle) {
		super(context, attrset);
		selectedPage = 0;
		listener = KeyboardActionListener.EMPTY_LISTENER;
		categoryProvider = new EmojiCategoryProvider(context.getResources());
		loadThemeResources(context);
		TypedArray typedarray = context.obtainStyledAttributes(attrset, AttrResourceIds.singleAttrIds, defStyle,
				R.style.EmojiPalettesView);
		tabTextColor = typedarray.getColorStateList(0);
		typedarray.recycle();
		keyRepeatListener = new KeyRepeatListener(context);
	}

	/**
	 * Adds one tab whose id encodes the category name. The tab content is a placeholder view,
	 * because the pager shows the pages.
	 */
	private void addCategoryTab(TabHost tabhost, int categoryId) {
		TextView tabLabel;
		android.widget.TabHost.TabSpec tabspec = tabhost.newTabSpec(EmojiCategoryProvider.getTabId(categoryId, 0));
		tabspec.setContent(R.id.emoji_keyboard_dummy);
		String label = EmojiCategoryProvider.getTabLabel(categoryId);
		if (label != null) {
			tabLabel = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.emoji_keyboard_tab_label, null);
			tabLabel.setText(EmojiCategoryProvider.getTabLabel(categoryId));
			tabLabel.setTextColor(tabTextColor);
			tabspec.setIndicator(tabLabel);
		}
		tabhost.addTab(tabspec);
	}

	/**
	 * Wires the inflated children in a fixed order. The tabs must exist before setCategory(...,
	 * true) selects the starting tab. The pager and indicator must be set up before that call
	 * moves them. The space, alphabet and enter buttons carry Integer key codes as tags, so
	 * onClick sends them as key presses.
	 */
	@SuppressLint("NewApi")
	@Override
	protected final void onFinishInflate() {
		Context context = getContext();
		spaceText = (TextView) findViewById(R.id.emoji_keyboard_space);
		tabHost = (TabHost) findViewById(R.id.emoji_category_tabhost);
		tabHost.setup();
		// Tabs are added in category list order, so tab index equals category list position, which
		// setCategory relies on.
		for (Iterator iterator = categoryProvider.getCategories().iterator(); iterator.hasNext(); addCategoryTab(
				tabHost, ((EmojiCategory) iterator.next()).id))
			;

		tabHost.setOnTabChangedListener(this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
			tabHost.getTabWidget().setStripEnabled(true);
		pagerAdapter = new EmojiPagerAdapter(categoryProvider, this);
		pager = (ViewPager) findViewById(R.id.emoji_keyboard_pager);
		pager.setBackgroundColor(Color.parseColor("#ccffffff"));
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(this);
		pager.setOffscreenPageLimit(0);
		pager.setPersistentDrawingCache(ViewGroup.PERSISTENT_NO_CACHE);
		EmojiLayoutParams emojiLayoutParams = new EmojiLayoutParams(context);
		emojiLayoutParams.setPagerProperties(pager);
		pageIndicator = (EmojiCategoryPageIndicatorView) findViewById(R.id.emoji_category_page_id_view);
		emojiLayoutParams.setCategoryPageIdViewProperties(pageIndicator);

		// Forcing syncs the pager, tab and space text to the current category even though nothing
		// has changed yet.
		setCategory(categoryProvider.getCurrentCategoryId(), true);
		emojiLayoutParams.setActionBarProperties((LinearLayout) findViewById(R.id.emoji_action_bar));
		ImageView deleteButton = (ImageView) findViewById(R.id.emoji_keyboard_delete);
		deleteButton.setTag(Integer.valueOf(LatinIME.CODE_DELETE));
		// The delete key repeats while held, so it uses the touch listener rather than a click
		// listener.
		deleteButton.setOnTouchListener(keyRepeatListener);
		ImageView alphabetButton = (ImageView) findViewById(R.id.emoji_keyboard_alphabet);
		alphabetButton.setBackgroundResource(keyFuncBackgroundRes);
		alphabetButton.setTag(Integer.valueOf(LatinIME.CODE_ALPHABET));
		alphabetButton.setOnClickListener(this);

		spaceText.setBackgroundResource(keyBackgroundRes);
		spaceText.setTag(Integer.valueOf(LatinIME.CODE_SPACE));
		spaceText.setOnClickListener(this);
		emojiLayoutParams.setKeyProperties(spaceText);

		ImageView alphabetButton2 = (ImageView) findViewById(R.id.emoji_keyboard_alphabet2);
		alphabetButton2.setBackgroundResource(keyFuncBackgroundRes);
		alphabetButton2.setTag(Integer.valueOf(LatinIME.CODE_ENTER));
		alphabetButton2.setOnClickListener(this);
	}

	@Override
	public final void onTabChanged(String tabId) {
		// The tab id's name part maps to a list position, which equals the category id here.
		setCategory(categoryProvider.getCategoryIndex(tabId), false);
		updatePageIndicator();
	}

	@Override
	public final void onPageSelected(int position) {
		// Moves the shared selection to the page's category and its page within that category,
		// then records the global position for resumePager.
		Pair pair = categoryProvider.getCategoryAndPage(position);
		setCategory(((Integer) pair.first).intValue(), false);
		categoryProvider.setCurrentPageIndex(((Integer) pair.second).intValue());
		updatePageIndicator();
		selectedPage = position;
	}

	@Override
	public final void onPageScrollStateChanged(int state){}

	/**
	 * Drives the indicator during a swipe. Within one category it shows the new page with the
	 * swipe offset. When the swipe crosses into a later category it keeps the current category's
	 * count and page with the forward offset, and into an earlier one with the offset shifted by
	 * -1.
	 */
	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		Pair newPos = categoryProvider.getCategoryAndPage(position);
		int newCategoryId = ((Integer) newPos.first).intValue();
		int newCategoryPageCount = categoryProvider.getCategoryPageCount(newCategoryId);
		int currentCategoryId = categoryProvider.getCurrentCategoryId();
		int currentPageIndex = categoryProvider.getCurrentPageIndex();
		int currentPageCount = categoryProvider.getCurrentPageCount();
		if (newCategoryId == currentCategoryId)
			pageIndicator.setCategoryPageId(newCategoryPageCount, ((Integer) newPos.second).intValue(), positionOffset);
		else if (newCategoryId > currentCategoryId)
			pageIndicator.setCategoryPageId(currentPageCount, currentPageIndex, positionOffset);
		else if (newCategoryId < currentCategoryId)
			pageIndicator.setCategoryPageId(currentPageCount, currentPageIndex, positionOffset - 1.0F);
	}

	/**
	 * Integer tags are sent as a press, code and release of that key code. String tags are
	 * committed as text, and when the listener is LatinIME, updateAfterTextInput is also called
	 * with the fixed argument shown.
	 */
	@Override
	public final void onClick(View view) {
		if (view.getTag() instanceof Integer) {
			int code = ((Integer) view.getTag()).intValue();
			listener.onPressKey(code, InputFlags.DEFAULT);
			listener.onCodeInput(code, -1, -1, InputFlags.DEFAULT);
			listener.onReleaseKey(code, false, InputFlags.DEFAULT);
		} else if (view.getTag() instanceof String) {
			String text = (String) view.getTag();
			listener.onTextInput(text);
			if (listener instanceof LatinIME) {
				((LatinIME) listener).updateAfterTextInput(97);
			}
		}
	}

	/**
	 * Same press, code and release sequence that onClick uses for Integer tags.
	 */
	private void sendKey(int code) {
		listener.onPressKey(code, InputFlags.DEFAULT);
		listener.onCodeInput(code, -1, -1, InputFlags.DEFAULT);
		listener.onReleaseKey(code, false, InputFlags.DEFAULT);
	}

	public static void initialize() {
	}

	/**
	 * Reattaches the adapter so pages are created again, then returns to the last selected page.
	 */
	public final void resumePager() {
		pager.setAdapter(pagerAdapter);
		pager.setCurrentItem(selectedPage);
	}

	/**
	 * Detaching the adapter removes the pager's page views until resumePager is called.
	 */
	public final void releasePager() {
		pager.setAdapter(null);
	}

	/**
	 * Also passed to the repeat listener so held deletes reach the same target.
	 */
	public final void setKeyboardActionListener(KeyboardActionListener listener) {
		this.listener = listener;
		keyRepeatListener.setListener(listener);
	}

	/**
	 * Resets the swipe offset to 0 and shows the current page of the current category; before
	 * onFinishInflate the indicator is null and this does nothing.
	 */
	private void updatePageIndicator() {
		if (pageIndicator != null) {
			pageIndicator.setCategoryPageId(categoryProvider.getCurrentPageCount(), categoryProvider.getCurrentPageIndex(), 0.0F);
		}
	}

	/**
	 * Unless force is set, selecting the already current category does nothing.
	 */
	private void setCategory(int categoryId, boolean force) {
		if (categoryProvider.getCurrentCategoryId() == categoryId && !force)
			return;
		// The id is stored first, so the onPageSelected and onTabChanged callbacks triggered by
		// setCurrentItem and setCurrentTab below see the same id and return early instead of
		// recursing.
		categoryProvider.setCurrentCategoryId(categoryId);
		int tabIndex = categoryProvider.getCategoryIndexById(categoryId);
		int startPage = categoryProvider.getCategoryStartPage(categoryId);
		// The pager jumps, without animation, to the category's first page only when the visible
		// page belongs to another category, so swiping within a category keeps its page.
		if (force || ((Integer) categoryProvider.getCategoryAndPage(pager.getCurrentItem()).first).intValue() != categoryId)
			pager.setCurrentItem(startPage, false);
		if (force || tabHost.getCurrentTab() != tabIndex)
			tabHost.setCurrentTab(tabIndex);
		// The category id is used as a list index, which holds because ids equal positions.
		String description = categoryProvider.getDescription(categoryId);
		spaceText.setText(description);
	}

}
