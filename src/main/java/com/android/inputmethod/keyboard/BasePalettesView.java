/*
 * Gives palette keyboards a layout sized like the main keyboard plus its suggestion strip, with
 * key backgrounds chosen from the current keyboard theme. loadThemeResources must run before
 * subclasses use keyBackgroundRes, keyFuncBackgroundRes or the built-in background in
 * setKeyboardTheme. setKeyboardTheme restyles the category strip, the view background, the delete
 * icon and the three action buttons from either a custom theme's named drawables or built-in
 * resources. KeyRepeatListener turns a held delete key into one immediate delete followed by
 * repeated deletes on a background thread.
 */
package com.android.inputmethod.keyboard;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.inputmethod.latin.utils.ResourceUtils;
import com.zl.inputmethod.latin.InputFlags;
import com.zl.inputmethod.latin.LatinIME;
import com.zl.inputmethod.latin.R;
import com.zl.inputmethod.latin.enhanced.KeyboardPreferences;
import com.zl.inputmethod.latin.enhanced.KeyboardTheme;
import com.zl.inputmethod.latin.enhanced.MyImageView;
import com.zl.inputmethod.latin.enhanced.MyView;

class BasePalettesView extends LinearLayout {

	/**
	 * Handles touches on the delete key: pressing highlights the key, sends one delete and starts
	 * a repeat thread, while releasing or cancelling clears the highlight and stops the thread.
	 */
	static final class KeyRepeatListener implements OnTouchListener {

		/**
		 * Any running thread is stopped first, so at most one repeat thread exists per listener.
		 */
		private synchronized void startRepeat() {
			if (repeatThread != null) {
				stopRepeat();
			}
			repeatThread = new RepeatThread((byte) 0);
			repeatThread.start();
		}

		private synchronized void stopRepeat() {
			repeatThread.stopRepeating();
			repeatThread = null;
		}

		final class RepeatThread extends Thread {

			private KeyRepeatListener owner;
			/**
			 * Volatile so that the stop flag, set from the touch thread, is seen by the running
			 * loop.
			 */
			private volatile boolean stopped;

			@Override
			public final void run() {
				int i = 0;
				// The counter advances by one interval after each sleep, so the loop ends after
				// about 30000 ms or when stopped. Deletes start only once the counter passes the
				// start timeout: with a 50 ms interval and a 400 ms timeout, the first repeat
				// fires at a count of 450.
				while (i < KeyRepeatListener.MAX_REPEAT_DURATION && !stopped) {
					if (i > owner.repeatStartTimeout)
						owner.sendDelete();
					i = (int) ((long) i + repeatInterval);
					try {
						Thread.sleep(repeatInterval);
					} catch (InterruptedException interruptedexception) {
					}
				}
			}

			public final void stopRepeating() {
				stopped = true;
			}

			RepeatThread(byte b) {
				this();
			}

			private RepeatThread() {
				owner = KeyRepeatListener.this;
				stopped = false;
			}
		}

		private static final long MAX_REPEAT_DURATION = 30000L;
		/**
		 * The repeat timing values are read from integer resources and treated as milliseconds by
		 * the sleep in the repeat loop.
		 */
		private final int pressedBackgroundColor;
		private final long repeatStartTimeout;
		private final long repeatInterval;

		private RepeatThread repeatThread;
		private KeyboardActionListener listener;

		public KeyRepeatListener(Context context) {
			listener = KeyboardActionListener.EMPTY_LISTENER;
			Resources resources = context.getResources();
			pressedBackgroundColor = resources.getColor(R.color.emoji_key_pressed_background_color);
			repeatStartTimeout = resources.getInteger(R.integer.config_key_repeat_start_timeout);
			repeatInterval = resources.getInteger(R.integer.config_key_repeat_interval);
		}

		public final void sendDelete() {
			listener.onPressKey(LatinIME.CODE_DELETE, InputFlags.DEFAULT);
			listener.onCodeInput(LatinIME.CODE_DELETE, -1, -1, InputFlags.DEFAULT);
			listener.onReleaseKey(LatinIME.CODE_DELETE, false, InputFlags.DEFAULT);
		}

		public final void setListener(KeyboardActionListener listener) {
			this.listener = listener;
		}

		@Override
		public final boolean onTouch(View view, MotionEvent event) {
			boolean handled = true;
			switch (event.getAction()) {
			// The delete is sent on press as well as by the thread, so a short tap still deletes
			// once.
			case MotionEvent.ACTION_DOWN:
				view.setBackgroundColor(pressedBackgroundColor);
				sendDelete();
				startRepeat();
				break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				view.setBackgroundColor(Color.TRANSPARENT);
				stopRepeat();
				break;

			// Other actions, such as moves, are reported as not handled.
			default:
				handled = false;
				break;
			}
			return handled;
		}

	}

	/**
	 * The three action buttons restyled by setKeyboardTheme; each must be a MyView for the cast in
	 * that loop.
	 */
	private static final int[] actionButtonIds = { R.id.emoji_keyboard_alphabet,
			R.id.emoji_keyboard_space, R.id.emoji_keyboard_alphabet2 };

	protected int keyBackgroundRes;

	protected int keyFuncBackgroundRes;

	private int backgroundRes;

	public BasePalettesView(Context context) {
		super(context);
	}

	public BasePalettesView(Context context, AttributeSet attrset) {
		super(context, attrset);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public BasePalettesView(Context context, AttributeSet attrset, int defStyle) {
		super(context, attrset, defStyle);
	}

	/**
	 * The parent measures the children first, then the view's own size is replaced. The width is
	 * the default keyboard width plus horizontal padding, and the height is the key-scaled
	 * keyboard height plus the suggestion strip height plus vertical padding.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Sized like the keyboard plus the suggestion strip
		Resources res = getContext().getResources();
		int width = ResourceUtils.getDefaultKeyboardWidth(res) + getPaddingLeft() + getPaddingRight();
		int height = ResourceUtils.getDefaultKeyboardHeight(res, KeyboardPreferences.getKeyScale(getContext()));

		setMeasuredDimension(
				width,
				height
				+ res.getDimensionPixelSize(R.dimen.suggestions_strip_height)
				+ getPaddingTop() + getPaddingBottom());
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	/**
	 * Chooses key, functional-key and background drawables from the theme's style id; any style
	 * not listed falls through to the kk drawables after the switch.
	 */
	final void loadThemeResources(Context context) {
		switch (KeyboardThemes.getKeyboardTheme(context, PreferenceManager.getDefaultSharedPreferences(context)).styleId) {
		case R.style.KeyboardTheme_Stone:
		case R.style.KeyboardTheme_Stone_Bold:
			keyBackgroundRes = R.drawable.btn_keyboard_key_stone;
			keyFuncBackgroundRes = R.drawable.btn_keyboard_key_stone;
			backgroundRes = R.drawable.keyboard_background;
			return;
			
		case R.style.KeyboardTheme_KiiLight:
			keyBackgroundRes = R.drawable.btn_keyboard_key_kii;
			keyFuncBackgroundRes = R.drawable.btn_keyboard_key_kii_func;
			backgroundRes = R.drawable.keyboard_background_kii;
			return;

		case R.style.KeyboardTheme_Kii:
			keyBackgroundRes = R.drawable.btn_keyboard_key_kii;
			keyFuncBackgroundRes = R.drawable.btn_keyboard_key_kii_func;
			backgroundRes = R.drawable.keyboard_background_holo;
			return;
			

		case R.style.KeyboardTheme_IceCreamSandwich:
			keyBackgroundRes = R.drawable.btn_keyboard_key_ics;
			keyFuncBackgroundRes = R.drawable.btn_keyboard_key_ics_func;
			backgroundRes = R.drawable.keyboard_background_holo;
			return;

		case R.style.KeyboardTheme_Gingerbread:
			keyBackgroundRes = R.drawable.btn_keyboard_key_gingerbread;
			keyFuncBackgroundRes = R.drawable.btn_keyboard_key_gingerbread_func;
			backgroundRes = R.drawable.keyboard_dark_background;
			return;

		case R.style.KeyboardTheme_HighContrast:
		case R.style.KeyboardTheme:
			keyBackgroundRes = R.drawable.btn_keyboard_key;
			keyFuncBackgroundRes = R.drawable.btn_keyboard_key;
			backgroundRes = R.drawable.keyboard_background;
			return;

		}
		keyBackgroundRes = R.drawable.btn_keyboard_key_kk;
		keyFuncBackgroundRes = R.drawable.btn_keyboard_key_kk_func;
		backgroundRes = R.drawable.keyboard_background_holo;
		return;

	}

	/**
	 * A null theme changes nothing. Custom themes supply drawables by name, and built-in themes
	 * use resources. Any exception, such as a failed cast, silently stops the remaining styling.
	 */
	public void setKeyboardTheme(KeyboardTheme keyboardtheme)
	{
		if (keyboardtheme != null)
			try
			{
				View ih = findViewById(R.id.emoji_category_strip);
				if (!keyboardtheme.isBuiltIn()) {
					ih.setBackgroundDrawable(keyboardtheme.getDrawable("keyboard_suggest_strip"));
					this.setBackgroundDrawable(keyboardtheme.getDrawable("keyboard_background"));
				} else {
					ih.setBackgroundResource(R.drawable.keyboard_suggest_strip_holo);
					this.setBackgroundResource(backgroundRes);
				}
				Drawable drawable = null;
				Drawable drawable1 = null;
				if(!keyboardtheme.isBuiltIn())
				{
					drawable = keyboardtheme.getDrawable("sym_keyboard_delete");
					drawable1 = keyboardtheme.getDrawable("sym_keyboard_return");
				}
				// The delete icon falls back to the built-in holo drawable when the theme has
				// none.
				View delButton = (ImageView)findViewById(R.id.emoji_keyboard_delete);
				((ImageView)delButton).setImageDrawable(drawable !=null?drawable:this.getResources().getDrawable(R.drawable.sym_keyboard_delete_holo));
                int i = 0;
                for(int j = actionButtonIds.length; i < j; i++)
                {
                    MyView tview = (MyView)findViewById(actionButtonIds[i]);
                    if (tview instanceof MyImageView && actionButtonIds[i]==R.id.emoji_keyboard_alphabet2){
                    	((MyImageView)tview).setImageDrawable(drawable1!=null?drawable1:this.getResources().getDrawable(R.drawable.sym_keyboard_return_holo));
                    }
                    // Every action button except space counts as functional.
                    boolean flag = actionButtonIds[i] != R.id.emoji_keyboard_space;
                    
                    if(!keyboardtheme.isBuiltIn())
                    {
                    	// Theme types 0 and 5 give every action button the plain key drawable.
                    	// Other custom types use the alt drawable for functional buttons when the
                    	// theme has one, and type 6 also marks those buttons functional.
                    	if (keyboardtheme.getType()==0 || keyboardtheme.getType()==5){
                    		Drawable drawable2 = keyboardtheme.getDrawable("btn_keyboard_key");
                			((View) tview).setBackgroundDrawable(drawable2);
                    		tview.setFunctional(flag);
                    	} else {
                    		if (keyboardtheme.getType()==6){
                    			tview.setFunctional(flag);
                    		}
                    		((View) tview).setBackgroundDrawable(keyboardtheme.getDrawable(flag && keyboardtheme.hasDrawable("btn_keyboard_key_alt")?"btn_keyboard_key_alt":"btn_keyboard_key"));
                    	}
                    }
                }
			}
			catch(Exception exception)
			{
			}

	}

}
