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

	static final class EmojiPage {

		private List rows;

		private EmojiPage() {
			rows = new ArrayList();
		}

		EmojiPage(byte byte0) {
			this();
		}
	}

	public static class EmojiCategory {
		public String description;
		public int id;
		public int pageCount;
		public List pages;

		private EmojiCategory() {
		}

		public static MarginLayoutParams createLayoutParams(ViewGroup viewgroup, int i, int j) {
			MarginLayoutParams params;
			if (viewgroup instanceof FrameLayout)
				params = new android.widget.FrameLayout.LayoutParams(i, j);
			else if (viewgroup instanceof RelativeLayout)
				params = new android.widget.RelativeLayout.LayoutParams(i, j);
			else if (viewgroup == null)
				throw new NullPointerException("placer is null");
			else
				throw new IllegalArgumentException((new StringBuilder("placer is neither FrameLayout nor RelativeLayout: "))
						.append(viewgroup.getClass().getName()).toString());
			return params;
		}

		public static void setLayoutMargins(View view, int i, int j, int k, int l) {
			android.view.ViewGroup.LayoutParams layoutparams = view.getLayoutParams();
			if (layoutparams instanceof MarginLayoutParams) {
				MarginLayoutParams marginlayoutparams = (MarginLayoutParams) layoutparams;
				marginlayoutparams.width = k;
				marginlayoutparams.height = l;
				marginlayoutparams.setMargins(i, j, 0, 0);
			}
		}

		public EmojiCategory(int id, String desc, List l) {
			this.id = id;
			pages = new ArrayList();
			// Rows are grouped into pages of three
			Object obj = new EmojiPage((byte) 0);
			int i = 0;
			while (i < l.size()) {
				if (i % 3 == 0) {
					obj = new EmojiPage((byte) 0);
					pages.add(obj);
				}
				((EmojiPage) obj).rows.add((List)l.get(i));
				i++;
			}
			pageCount = pages.size();
			description = desc;
		}
	}

	static final class EmojiCategoryProvider {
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

		public final int getCategoryPageCount(int i) {
			for (Iterator iterator = categories.iterator(); iterator.hasNext();) {
				EmojiCategory emojicategory = (EmojiCategory) iterator.next();
				if (emojicategory.id == i)
					return emojicategory.pageCount;
			}

			Log.w(AsianSmileyPalettesView.LOG_TAG, (new StringBuilder("Invalid category id: ")).append(i).toString());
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

		public final int getCategoryIndexById(int i) {
			for (int j = 0; j < categories.size(); j++)
				if (((EmojiCategory) categories.get(j)).id == i)
					return j;

			Log
					.w(AsianSmileyPalettesView.LOG_TAG, (new StringBuilder("categoryId not found: ")).append(i)
							.toString());
			return 0;
		}

		public final EmojiPage getPage(int i) {
			try {
				Pair pair = getCategoryAndPage(i);
				return (EmojiPage) ((EmojiCategory) categories.get(((Integer) pair.first).intValue())).pages.get(((Integer) pair.second).intValue());
			} catch (Exception e) {
				return null;
			}
		}

		public final int getCategoryStartPage(int i) {
			int j = 0;
			for (int k = 0; k < categories.size(); k++) {
				EmojiCategory emojicategory = (EmojiCategory) categories.get(k);
				if (emojicategory.id == i)
					return j;
				j += emojicategory.pageCount;
			}

			Log
					.w(AsianSmileyPalettesView.LOG_TAG, (new StringBuilder("categoryId not found: ")).append(i)
							.toString());
			return 0;
		}

		public final Pair getCategoryAndPage(int i) {
			int j = 0;
			for (Iterator iterator = categories.iterator(); iterator.hasNext();) {
				EmojiCategory emojicategory = (EmojiCategory) iterator.next();
				int k = emojicategory.pageCount + j;
				if (k > i)
					return new Pair(Integer.valueOf(emojicategory.id), Integer.valueOf(i - j));
				j = k;
			}

			return null;
		}

		public final int getTotalPageCount() {
			int i = 0;
			for (Iterator iterator = categories.iterator(); iterator.hasNext();)
				i += ((EmojiCategory) iterator.next()).pageCount;

			return i;
		}

		public final String getDescription(int i) {
			String s = "";
			try {
				s = ((EmojiCategory) this.categories.get(i)).description;
			} catch (Exception exception) {
			}
			return s;
		}

		// Splits the category's texts into rows that fit within 80% of the screen width
		private void loadCategory(int index, Resources res) {
			int padding = res.getDimensionPixelSize(R.dimen.emoji_lr_padding) << 1;
			String[] allTextArray = res.getStringArray(CATEGORY_ARRAY_IDS[index]);
			Paint textPaint = new Paint(65);
			textPaint.setStyle(android.graphics.Paint.Style.FILL);
			textPaint.setTextSize(res.getDimensionPixelSize(R.dimen.emoji_text_size));
			textPaint.setTextAlign(android.graphics.Paint.Align.CENTER);
			Rect outRect = new Rect();
			Arrays.sort(allTextArray, new WidthComparator(null, textPaint, outRect));
			List<List<String>> rowsList = new ArrayList();
			List row = new ArrayList();
			int allRowMaxWidth = (int) (res.getDisplayMetrics().widthPixels * 0.8F);
			int currentRowWidth = 0;
			for (String text : allTextArray) {
				textPaint.getTextBounds(text, 0, text.length(), outRect);
				if (currentRowWidth > 0 && outRect.right + currentRowWidth > allRowMaxWidth) {
					rowsList.add(row);
					row = new ArrayList();
					currentRowWidth = 0;
				}
				currentRowWidth += outRect.right + padding;
				row.add(text);
			}
			if (!row.isEmpty()) {
				rowsList.add(row);
			}
			EmojiCategory category = new EmojiCategory(index, res.getString(CATEGORY_DESCRIPTION_IDS[index]), rowsList);
			categories.add(category);
		}
	}

	static final class EmojiPagerAdapter extends PagerAdapter {

		private final OnClickListener clickListener;
		private final EmojiCategoryProvider categories;
		private final SparseArray views = new SparseArray();
		private int currentPosition;

		public EmojiPagerAdapter(EmojiCategoryProvider emojicategoryprovider, OnClickListener onClick) {
			super();
			currentPosition = 0;
			categories = emojicategoryprovider;
			clickListener = onClick;
		}

		public final int getCount() {
			return categories.getTotalPageCount();
		}

		public final void setPrimaryItem(View view, int position, Object obj) {
			if (currentPosition != position) {
				currentPosition = position;
			}
		}

		public final boolean isViewFromObject(View view, Object obj) {
			return view == obj;
		}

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

		public final Object instantiateItem(ViewGroup vg, int position) {
			if ((View) views.get(position) != null) {
				views.remove(position);
			}
			LayoutInflater inflater = LayoutInflater.from(vg.getContext());
			View obj_ = inflater.inflate(R.layout.emoji_asian_keyboard_page, vg, false);
			try
	        {
	            int ai[] = {  R.id.row1, R.id.row2,R.id.row3};
				List rowsList = categories.getPage(position).rows;
				TextView button;
	            for(int j = 0; j < ai.length; j++)
	            {
	                int k = j;
					if(k >= rowsList.size())
	                    continue;
	                List row = (List)rowsList.get(k);
	                LinearLayout layout = (LinearLayout)obj_.findViewById(ai[j]);
					for (int i1 = 0, j1 = row.size(); i1 < j1; i1++)
	                {
	                    k = i1;
	                    String text = (String)row.get(k);
	                    button = (TextView)inflater.inflate(R.layout.emoji_button, null);
	                    button.setText(text);
	                    button.setTag(text);
	                    button.setOnClickListener(clickListener);
	                    layout.addView(button);
	                    android.view.ViewGroup.LayoutParams layoutparams = button.getLayoutParams();
	                    if(layoutparams instanceof android.widget.LinearLayout.LayoutParams)
	                    {
	                        ((android.widget.LinearLayout.LayoutParams)layoutparams).weight = 1.0F;
	                        ((android.widget.LinearLayout.LayoutParams)layoutparams).height = -1;
	                        button.setLayoutParams(layoutparams);
	                    }
	                }
	            }
	
	        } catch(Exception exception) { }
			vg.addView(obj_);
			views.put(position, obj_);
			return obj_;
		}
	}

	private static final boolean DEBUG = false;

	private static final String LOG_TAG = AsianSmileyPalettesView.class.getSimpleName();

	private ViewPager pager;
	private TabHost tabHost;
	private TextView spaceText;
	private EmojiCategoryPageIndicatorView pageIndicator;
	private EmojiPagerAdapter pagerAdapter;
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

	public AsianSmileyPalettesView(Context context, AttributeSet attrset, int i) {
		super(context, attrset);
		selectedPage = 0;
		listener = KeyboardActionListener.EMPTY_LISTENER;
		categoryProvider = new EmojiCategoryProvider(context.getResources());
		loadThemeResources(context);
		TypedArray typedarray = context.obtainStyledAttributes(attrset, AttrResourceIds.singleAttrIds, i,
				R.style.EmojiPalettesView);
		tabTextColor = typedarray.getColorStateList(0);
		typedarray.recycle();
		keyRepeatListener = new KeyRepeatListener(context);
	}

	private void addCategoryTab(TabHost tabhost, int i) {
		TextView obj;
		android.widget.TabHost.TabSpec tabspec = tabhost.newTabSpec(EmojiCategoryProvider.getTabId(i, 0));
		tabspec.setContent(R.id.emoji_keyboard_dummy);
		String s1 = EmojiCategoryProvider.getTabLabel(i);
		if (s1 != null) {
			obj = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.emoji_keyboard_tab_label, null);
			obj.setText(EmojiCategoryProvider.getTabLabel(i));
			obj.setTextColor(tabTextColor);
			tabspec.setIndicator(obj);
		}
		tabhost.addTab(tabspec);
	}

	@SuppressLint("NewApi")
	@Override
	protected final void onFinishInflate() {
		Context context = getContext();
		spaceText = (TextView) findViewById(R.id.emoji_keyboard_space);
		tabHost = (TabHost) findViewById(R.id.emoji_category_tabhost);
		tabHost.setup();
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
		pager.setPersistentDrawingCache(0);
		EmojiLayoutParams emojiLayoutParams = new EmojiLayoutParams(context);
		emojiLayoutParams.setPagerProperties(pager);
		pageIndicator = (EmojiCategoryPageIndicatorView) findViewById(R.id.emoji_category_page_id_view);
		emojiLayoutParams.setCategoryPageIdViewProperties(pageIndicator);

		setCategory(categoryProvider.getCurrentCategoryId(), true);
		emojiLayoutParams.setActionBarProperties((LinearLayout) findViewById(R.id.emoji_action_bar));
		ImageView deleteButton = (ImageView) findViewById(R.id.emoji_keyboard_delete);
		deleteButton.setTag(Integer.valueOf(-4));
		deleteButton.setOnTouchListener(keyRepeatListener);
		ImageView alphabetButton = (ImageView) findViewById(R.id.emoji_keyboard_alphabet);
		alphabetButton.setBackgroundResource(keyFuncBackgroundRes);
		alphabetButton.setTag(Integer.valueOf(-2));
		alphabetButton.setOnClickListener(this);

		spaceText.setBackgroundResource(keyBackgroundRes);
		spaceText.setTag(Integer.valueOf(32));
		spaceText.setOnClickListener(this);
		emojiLayoutParams.setKeyProperties(spaceText);

		ImageView alphabetButton2 = (ImageView) findViewById(R.id.emoji_keyboard_alphabet2);
		alphabetButton2.setBackgroundResource(keyFuncBackgroundRes);
		alphabetButton2.setTag(Integer.valueOf(10));
		alphabetButton2.setOnClickListener(this);
	}

	@Override
	public final void onTabChanged(String s1) {
		setCategory(categoryProvider.getCategoryIndex(s1), false);
		updatePageIndicator();
	}

	@Override
	public final void onPageSelected(int i) {
		Pair pair = categoryProvider.getCategoryAndPage(i);
		setCategory(((Integer) pair.first).intValue(), false);
		categoryProvider.setCurrentPageIndex(((Integer) pair.second).intValue());
		updatePageIndicator();
		selectedPage = i;
	}

	@Override
	public final void onPageScrollStateChanged(int i){}

	@Override
	public final void onPageScrolled(int i, float f, int j) {
		Pair pair = categoryProvider.getCategoryAndPage(i);
		int k = ((Integer) pair.first).intValue();
		int l = categoryProvider.getCategoryPageCount(k);
		int i1 = categoryProvider.getCurrentCategoryId();
		int j1 = categoryProvider.getCurrentPageIndex();
		int k1 = categoryProvider.getCurrentPageCount();
		if (k == i1)
			pageIndicator.setCategoryPageId(l, ((Integer) pair.second).intValue(), f);
		else if (k > i1)
			pageIndicator.setCategoryPageId(k1, j1, f);
		else if (k < i1)
			pageIndicator.setCategoryPageId(k1, j1, f - 1.0F);
	}

	@Override
	public final void onClick(View view) {
		if (view.getTag() instanceof Integer) {
			int i = ((Integer) view.getTag()).intValue();
			listener.onPressKey(i, InputFlags.DEFAULT);
			listener.onCodeInput(i, -1, -1, InputFlags.DEFAULT);
			listener.onReleaseKey(i, false, InputFlags.DEFAULT);
		} else if (view.getTag() instanceof String) {
			String s1 = (String) view.getTag();
			listener.onTextInput(s1);
			if (listener instanceof LatinIME) {
				((LatinIME) listener).updateAfterTextInput(97);
			}
		}
	}

	private void sendKey(int i) {
		listener.onPressKey(i, InputFlags.DEFAULT);
		listener.onCodeInput(i, -1, -1, InputFlags.DEFAULT);
		listener.onReleaseKey(i, false, InputFlags.DEFAULT);
	}

	public static void initialize() {
	}

	public final void resumePager() {
		pager.setAdapter(pagerAdapter);
		pager.setCurrentItem(selectedPage);
	}

	public final void releasePager() {
		pager.setAdapter((PagerAdapter) null);
	}

	public final void setKeyboardActionListener(KeyboardActionListener keyboardactionlistener) {
		listener = keyboardactionlistener;
		keyRepeatListener.setListener(listener);
	}

	private void updatePageIndicator() {
		if (pageIndicator != null) {
			pageIndicator.setCategoryPageId(categoryProvider.getCurrentPageCount(), categoryProvider.getCurrentPageIndex(), 0.0F);
		}
	}

	private void setCategory(int i, boolean flag) {
		if (categoryProvider.getCurrentCategoryId() == i && !flag)
			return;
		categoryProvider.setCurrentCategoryId(i);
		int j = categoryProvider.getCategoryIndexById(i);
		int k = categoryProvider.getCategoryStartPage(i);
		if (flag || ((Integer) categoryProvider.getCategoryAndPage(pager.getCurrentItem()).first).intValue() != i)
			pager.setCurrentItem(k, false);
		if (flag || tabHost.getCurrentTab() != j)
			tabHost.setCurrentTab(j);
		String s1 = categoryProvider.getDescription(i);
		spaceText.setText(s1);
	}

}
