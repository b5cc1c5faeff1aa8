/*
 * A single shared emoji panel for the LatinIME service. initialize binds the service and inflates
 * the layout, wiring the cancel, delete and six category buttons to their listeners and applying
 * the current keyboard theme. Category pages are built lazily by loadEmojiPage, which sorts emoji
 * by width and packs them into rows, three rows per swipe page. refreshForConfiguration
 * re-inflates the panel, loads page 0 and posts ConfigRefreshRunnable to install it. The listeners
 * read the package-visible fields ime, panelView and repeatHandler, so setup must have run first.
 */
package com.android.inputmethod.deprecated;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Message;
import android.view.InflateException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.inputmethod.latin.utils.ImeHandler;
import com.zl.inputmethod.latin.LatinIME;
import com.zl.inputmethod.latin.R;
import com.zl.inputmethod.latin.InputFlags;
import com.zl.inputmethod.latin.Utils;
import com.zl.inputmethod.latin.enhanced.KeyboardTheme;
import com.zl.inputmethod.latin.enhanced.MyImageView;
import com.zl.inputmethod.latin.enhanced.MyTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uk.co.jasonfry.android.tools.ui.PageControl;
import uk.co.jasonfry.android.tools.ui.SwipeView;

public final class EmojiPanel {
	/**
	 * Number of categories. It must match the lengths of pageControlIds, swipeViewIds and
	 * emojiArrayIds and the six category buttons wired in inflateView.
	 */
	static final int pageCount = 6;
	/**
	 * The cancel button followed by the six category buttons. Both theming loops cast each of
	 * these views to MyTextView.
	 */
	private static final int[] keyIds = { R.id.cancel, R.id.s0, R.id.s1, R.id.s2,
			R.id.s3, R.id.s4, R.id.s5 };
	private static final int baseHeight = 244;
	static final float heightScale = 0.95f;

	/**
	 * The only instance; each initialize call rebinds it to the service passed in.
	 */
	private static final EmojiPanel instance = new EmojiPanel();

	LatinIME ime;
	View panelView = null;
	DeleteRepeatHandler repeatHandler = null;
	private LatinIME.InputViewContainer inputView;
	/**
	 * Pixel height the smiley layout falls back to when the keyboard view is too short; it is
	 * computed once in setup.
	 */
	int emojiHeight;
	private static int[] scratchIds;
	final int[] pageControlIds = { R.id.page_control0, R.id.page_control1,
			R.id.page_control2, R.id.page_control3, R.id.page_control4,
			R.id.page_control5 };
	final int[] swipeViewIds = { R.id.swipe_view0, R.id.swipe_view1,
			R.id.swipe_view2, R.id.swipe_view3, R.id.swipe_view4,
			R.id.swipe_view5 };
	private int[] emojiArrayIds = { R.array.e_smile, R.array.e_joyful,
			R.array.e_sad, R.array.e_angry, R.array.e_character,
			R.array.e_decor, };

	private EmojiPanel() {

	}

	public static EmojiPanel initialize(LatinIME ime, SharedPreferences prefs,
			final LatinIME.InputViewContainer inputView) {
		instance.setup(ime, inputView);
		return instance;
	}

	private static EmojiPanel getInstance() {
		return instance;
	}

	private void setup(LatinIME ime, LatinIME.InputViewContainer inputView) {
		this.ime = ime;
		repeatHandler = new DeleteRepeatHandler(this.ime);
		this.inputView = inputView;
		emojiHeight = (int) (Utils.dpToPx(Utils.getDisplayMetrics(ime), baseHeight) * heightScale);
		// Inflation must come after ime is set, because it uses the service's layout inflater and
		// keyboard theme.
		inflateView();
	}

	private void applyTextColor(final int textColor) {
		if (panelView != null) {
			((TextView) panelView.findViewById(R.id.cancel))
					.setTextColor(textColor);
			for (final int id : keyIds) {
				((MyTextView) panelView.findViewById(id))
						.setTextColor(textColor);
			}
		}
	}

	/**
	 * Only custom themes change the keys; built-in ones just get the holo background. Types 0 and
	 * 5 give every key the plain key drawable. Other types give the cancel key the alt drawable
	 * when the theme has one, and only types 0, 5 and 6 set the functional flag. An exception
	 * stops theming partway and is only printed.
	 */
	private void applyTheme(final KeyboardTheme theme) {
		if (panelView != null) {
			try {
				final View mView = panelView.findViewById(R.id.smiley_layout);
				if (!theme.isBuiltIn())
					mView.setBackgroundDrawable(theme.getDrawable("keyboard_background"));
				else
					mView.setBackgroundResource(R.drawable.keyboard_background_holo);
				for (final int id : keyIds) {
					final MyTextView child = (MyTextView) panelView
							.findViewById(id);
					final boolean func = id == R.id.cancel;
					if (!theme.isBuiltIn())
						if (theme.getType() == 0
								|| theme.getType() == 5) {
							child.setBackgroundDrawable(theme
									.getDrawable("btn_keyboard_key"));
							child.setFunctional(func);
						} else {
							if (theme.getType() == 6)
								child.setFunctional(func);

							child.setBackgroundDrawable(theme.getDrawable(func
									&& theme.hasDrawable("btn_keyboard_key_alt") ? "btn_keyboard_key_alt"
									: "btn_keyboard_key"));
						}
				}

				// The delete key follows the cancel key's rules, and custom themes also replace
				// its icon.
				final MyImageView child = (MyImageView) panelView
						.findViewById(R.id.del);
				if (!theme.isBuiltIn()) {
					if (theme.getType() == 0
							|| theme.getType() == 5) {
						child.setBackgroundDrawable(theme
								.getDrawable("btn_keyboard_key"));
						child.setFunctional(true);
					} else {
						if (theme.getType() == 6)
							child.setFunctional(true);
						child.setBackgroundDrawable(theme
								.getDrawable(theme.hasDrawable("btn_keyboard_key_alt") ? "btn_keyboard_key_alt"
										: "btn_keyboard_key"));
					}

					((ImageView) panelView.findViewById(R.id.del))
							.setImageDrawable(theme.getDrawable("sym_keyboard_delete"));
				}
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Auto-repeat driven by messages: each delete message sends its key code to the service and
	 * schedules the next one 77 ms later. The chain continues until cancelRepeat removes the
	 * pending message.
	 */
	static final class DeleteRepeatHandler extends ImeHandler {
		private static final int deleteMessage = 3;

		boolean repeating = false;

		public DeleteRepeatHandler(final LatinIME ime) {
			super(ime);
		}

		@Override
		public final void handleMessage(final Message msg) {
			switch (msg.what) {
			case deleteMessage:
				final LatinIME outerInstance = (LatinIME) getOuterInstance();
				// When getOuterInstance yields null no further message is scheduled, so the chain
				// ends.
				if (outerInstance != null) {
					outerInstance.onCodeInput(msg.arg1, -1, -1,
							InputFlags.DEFAULT);

					scheduleRepeat(77, msg.arg1);
				}
				break;
			}
		}

		public final void scheduleRepeat(final long interval, final int key) {
			repeating = true;
			// The key code rides in arg1 so handleMessage can replay it on every repeat.
			sendMessageDelayed(obtainMessage(deleteMessage, key, 0), interval);
		}

		public final void cancelRepeat() {
			repeating = false;
			removeMessages(deleteMessage);
		}

		public final boolean isRepeating() {
			return repeating;
		}
	}

	void loadEmojiPage(int i, Resources r) {
		String[] emojiarray = null;
		int row = 0, col = 0;
		final SwipeView v = (SwipeView) panelView.findViewById(swipeViewIds[i]);
		// A swipe view that already has a page control is fully built. The control is attached
		// only after all pages are added, so each category is built once.
		if (v.getPageControl() == null) {
			final int padding = r.getDimensionPixelSize(R.dimen.emoji_lr_padding) * 2;
			emojiarray = r.getStringArray(emojiArrayIds[i]);
			final Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
			p.setStyle(Paint.Style.FILL);
			p.setTextSize(r.getDimensionPixelSize(R.dimen.emoji_text_size));
			p.setTextAlign(Paint.Align.CENTER);
			final Rect rect = new Rect();
			Arrays.sort(emojiarray, new WidthComparator(this, p, rect));

			final List<List<String>> rows = new ArrayList<List<String>>();
			List<String> currentRow = new ArrayList<String>();
			int width = 0;
			// Rows are packed greedily. Each emoji adds its text width plus twice the side
			// padding, and a new row starts when the next text width would pass 80% of screen
			// width. Example: a 1080 px screen gives 864; with 100 px glyphs and 20 px padding the
			// eighth needs 940, so rows hold seven.
			final int maxWidth = (int) (r.getDisplayMetrics().widthPixels * .8f);
			for (final String srt : emojiarray) {
				p.getTextBounds(srt, 0, srt.length(), rect);

				// The first emoji of a row is always accepted, even when it alone is wider than
				// maxWidth.
				if (width > 0) {
					if (rect.right + width > maxWidth) {
						rows.add(currentRow);
						currentRow = new ArrayList<String>();
						width = 0;
					}
				}
				width += rect.right + padding;

				currentRow.add(srt);
			}
			if (!currentRow.isEmpty()) {
				rows.add(currentRow);
			}
			EmojiClickListener bcl = new EmojiClickListener(this);
			int[] ids = { R.id.row1, R.id.row2, R.id.row3 };
			// Each inflated emoji_page has three row containers, so rows are dealt three per swipe
			// page; for example 7 rows give pages of 3, 3 and 1.
			for (int j = 0; j * 3 < rows.size(); j++) {
				row = j;
				final LinearLayout v2 = (LinearLayout) ime.getLayoutInflater()
						.inflate(R.layout.emoji_page, null);
				for (int k = 0; k < 3; k++) {
					col = k;
					int index = row * 3 + col;
					if (index < rows.size()) {
						final List<String> p2 = rows.get(index);

						LinearLayout scratch = (LinearLayout) v2
								.findViewById(ids[col]);
						for (final String t : p2) {
							final TextView vt = (TextView) ime
									.getLayoutInflater().inflate(
											R.layout.emoji_button, null);

							vt.setOnClickListener(bcl);
							vt.setText(t);
							scratch.addView(vt);
							final ViewGroup.LayoutParams params = vt
									.getLayoutParams();
							// Weight 1 with full height makes the buttons split the row's leftover
							// width evenly and fill its height.
							if (params instanceof LinearLayout.LayoutParams) {
								((LinearLayout.LayoutParams) params).weight = 1f;
								((LinearLayout.LayoutParams) params).height = LinearLayout.LayoutParams.FILL_PARENT;
								vt.setLayoutParams(params);
							}
						}
					}
				}
				v.addView(v2);
			}
			v.setPageControl((PageControl) panelView
					.findViewById(pageControlIds[i]));

		}

	}

	/**
	 * Inflation is tried up to five times. After an OutOfMemoryError or InflateException,
	 * MemoryRecovery.recover decides whether to try again. If every attempt fails, panelView keeps
	 * its earlier value and the wiring below runs on that.
	 */
	private void inflateView() {
		try {
			Utils.MemoryRecovery.getInstance().prepare();
			boolean trying = true;
			for (int i = 0; i < 5 && trying; i++) {
				try {
					panelView = ime.getLayoutInflater().inflate(R.layout.emoji_jap,
							null);
					trying = false;
				} catch (final OutOfMemoryError e) {
					trying = Utils.MemoryRecovery.getInstance().recover();
				} catch (final InflateException e) {
					e.printStackTrace();
					trying = Utils.MemoryRecovery.getInstance().recover();
				}
			}

			if (panelView != null) {
				// Category buttons s0 to s5 map by position to page indices 0 to 5.
				final int[] scratchIds = {R.id.s0, R.id.s1, R.id.s2, R.id.s3, R.id.s4, R.id.s5};
				final Resources r = ime.getResources();

				// init emoji cancel/back button
				panelView.findViewById(R.id.cancel)
						.setOnClickListener(new CancelClickListener(this));

				// init emoji delete button
				((ImageView) panelView.findViewById(R.id.del))
						.setOnTouchListener(new DeleteTouchListener(this));

				// init the category listeners
				final String[] descriptions = r
						.getStringArray(R.array.emoji_descriptions);

				for (int i = 0; i < pageCount; i++) {
					panelView.findViewById(scratchIds[i]).setOnClickListener(
							new CategoryClickListener(this, i, descriptions, r));
				}

				if (ime.getKeyboardTheme() != null) {

					applyTheme(ime.getKeyboardTheme());
					int textColor = ime.getKeyboardTheme().getColor("text_color");
					applyTextColor(textColor);
				}
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}

	}

	public void refreshForConfiguration(final Configuration c) {
		// inflate view if it's the first time, anew for a new configuration
		if (panelView == null) {
			inflateView();
		} else {
			onConfigChanged(c);
		}
		// Page 0 is loaded before the runnable is posted, so the panel shows a filled first
		// category when it becomes the input view.
		if (panelView != null) {
			loadEmojiPage(0, ime.getResources());

			inputView.post(new ConfigRefreshRunnable(this, c));
		}
	}

	public final void onConfigChanged(Configuration c) {
		// Any non-null configuration re-inflates the panel, and the fresh swipe views have no page
		// controls, so their pages are built again on demand.
		if (c != null)
			inflateView();
	}

	private static void reset() {

	}

	private void dismiss() {
		ime.switchToMainKeyboard();
	}

}
