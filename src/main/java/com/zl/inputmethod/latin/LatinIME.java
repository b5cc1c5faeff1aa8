/*
 * Input method service that shows a plain KeyboardView for the main keys and swaps in emoticon
 * palettes or emoji panels on special key codes. Main keyboard events arrive through the
 * KeyboardView listener methods (onKey, onPress, onText) and are routed into the
 * KeyboardActionListener methods that the palettes and panels call too, so deletion, text commit
 * and key feedback share one path. A static reference to the running service lets restartKeyboard
 * rebuild the view from outside.
 */
package com.zl.inputmethod.latin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.FrameLayout;

import com.android.inputmethod.compat.SharedPreferencesCompat;
import com.android.inputmethod.deprecated.EmojiPanel;
import com.android.inputmethod.deprecated.PluginEmojiPanel;
import com.android.inputmethod.keyboard.AsianSmileyPalettesView;
import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.android.inputmethod.keyboard.KeyboardThemes;
import com.zl.inputmethod.latin.enhanced.BackgroundPreference;
import com.zl.inputmethod.latin.enhanced.InAppBillingService;
import com.zl.inputmethod.latin.enhanced.KeyboardTheme;

import java.io.File;

public class LatinIME extends InputMethodService implements KeyboardActionListener,
		KeyboardView.OnKeyboardActionListener {

	// Key codes of the main keyboard (res/xml/kbd_main.xml) and of the emoji panels
	public static final int CODE_ENTER = 10;
	public static final int CODE_SPACE = 32;
	public static final int CODE_ALPHABET = -2;
	public static final int CODE_DELETE = -4;
	public static final int CODE_EMOTICON_PALETTES = -10;
	public static final int CODE_JAPANESE_EMOTICONS = -11;
	public static final int CODE_EMOJI = -12;

	public static final String PREF_PRELOAD_EMOJI = "preload_emoji";
	public static final String PREF_VIBRATE_ON = "vibrate_on";
	public static final String PREF_SOUND_ON = "sound_on";
	private static final String PREF_PREMIUM = "premium";

	private static final String EMOJI_PLUGIN_PACKAGE = "com.handcent.plugin.emoji";
	private static final long KEY_VIBRATION_MILLIS = 20L;

	/**
	 * Null while no service is running, in which case restartKeyboard does nothing.
	 */
	private static LatinIME runningInstance;

	// Root of the input view; the emoji panels post to it
	public static class InputViewContainer extends FrameLayout {
		public InputViewContainer(Context context) {
			super(context);
		}
	}

	public static final class SettingsValues {
		public final boolean preloadEmoji;

		/**
		 * Read once when built; getSettings builds a fresh one on each call, so preference changes
		 * show up on the next call.
		 */
		SettingsValues(SharedPreferences prefs) {
			preloadEmoji = prefs.getBoolean(PREF_PRELOAD_EMOJI, false);
		}
	}

	private InputViewContainer inputViewContainer;
	private KeyboardView mainKeyboardView;
	private AsianSmileyPalettesView palettesView;
	private PluginEmojiPanel pluginEmojiPanel;

	@Override
	public void onCreate() {
		super.onCreate();
		runningInstance = this;
		// The billing check starts each time the service is created.
		startService(new Intent(this, InAppBillingService.class));
	}

	@Override
	public void onDestroy() {
		// Compares identity, so an older instance destroyed after a newer one was created leaves
		// the newer reference in place.
		if (runningInstance == this)
			runningInstance = null;
		super.onDestroy();
	}

	@Override
	public View onCreateInputView() {
		inputViewContainer = new InputViewContainer(this);
		mainKeyboardView = new KeyboardView(this, null);
		mainKeyboardView.setKeyboard(new Keyboard(this, R.xml.kbd_main));
		mainKeyboardView.setOnKeyboardActionListener(this);
		// A background image saved in the files dir wins over the theme; with a built-in theme and
		// no image, the view keeps its default background.
		File background = new File(getFilesDir(), BackgroundPreference.BACKGROUND_FILE_NAME);
		if (background.exists()) {
			mainKeyboardView.setBackgroundDrawable(new BitmapDrawable(getResources(), background.getPath()));
		} else {
			KeyboardTheme theme = getKeyboardTheme();
			if (!theme.isBuiltIn())
				mainKeyboardView.setBackgroundDrawable(theme.getDrawable("keyboard_background"));
		}
		inputViewContainer.addView(mainKeyboardView);
		KeyboardThemes.getInstance().setMainKeyboardView(mainKeyboardView);
		// Both overlays are dropped with each new input view, so they are built again on next use.
		palettesView = null;
		pluginEmojiPanel = null;
		return inputViewContainer;
	}

	public static void restartKeyboard() {
		// Calls onCreateInputView directly, which rebuilds the whole view with the current
		// background and theme.
		if (runningInstance != null)
			runningInstance.setInputView(runningInstance.onCreateInputView());
	}

	public static boolean isPremium(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_PREMIUM, false);
	}

	public static void setPremium(Context context, boolean premium) {
		SharedPreferencesCompat.apply(PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putBoolean(PREF_PREMIUM, premium));
	}

	public SettingsValues getSettings() {
		return new SettingsValues(PreferenceManager.getDefaultSharedPreferences(this));
	}

	public KeyboardTheme getKeyboardTheme() {
		return new KeyboardTheme(this);
	}

	private void showEmoticonPalettes() {
		// The palettes view is inflated once and reused; a reused view has its pager resumed
		// instead. The theme is applied on every show.
		if (palettesView == null) {
			palettesView = (AsianSmileyPalettesView) LayoutInflater.from(this).inflate(R.layout.emoji_palettes_view,
					null);
			palettesView.setKeyboardActionListener(this);
		} else {
			palettesView.resumePager();
		}
		palettesView.setKeyboardTheme(getKeyboardTheme());
		setInputView(palettesView);
	}

	private void showJapaneseEmoticons() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		EmojiPanel.initialize(this, prefs, inputViewContainer).refreshForConfiguration(null);
	}

	private void showEmoji() {
		// The plugin panel opens only when getPackageVersion returns 0 or more; otherwise a
		// download notification is offered.
		if (Utils.getPackageVersion(EMOJI_PLUGIN_PACKAGE, getPackageManager()) >= 0) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
			pluginEmojiPanel = PluginEmojiPanel.init(this, prefs, inputViewContainer);
			pluginEmojiPanel.handleConfigChange(null);
		} else {
			// Posted, so the notification runs on a later pass of the main thread instead of
			// inside the key handling.
			inputViewContainer.post(new Runnable() {
				@Override
				public void run() {
					PluginEmojiPanel.showDownloadNotification(LatinIME.this);
				}
			});
		}
	}

	/**
	 * Undoes both kinds of overlay: it hides and forgets the plugin panel, releases the palettes'
	 * pager while keeping the view for reuse, and shows the container again.
	 */
	public void switchToMainKeyboard() {
		if (pluginEmojiPanel != null) {
			pluginEmojiPanel.hideEmojis();
			pluginEmojiPanel = null;
		}
		if (palettesView != null)
			palettesView.releasePager();
		setInputView(inputViewContainer);
		updateInputViewShown();
	}

	public void performKeyFeedback(int primaryCode) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Vibration and sound both default to off when their preference is missing.
		if (prefs.getBoolean(PREF_VIBRATE_ON, false))
			((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(KEY_VIBRATION_MILLIS);
		if (prefs.getBoolean(PREF_SOUND_ON, false)) {
			int effect;
			// For example, CODE_DELETE (-4) plays the delete click, and codes without a sound of
			// their own, such as 97, use the standard one.
			switch (primaryCode) {
			case CODE_DELETE:
				effect = AudioManager.FX_KEYPRESS_DELETE;
				break;
			case CODE_ENTER:
				effect = AudioManager.FX_KEYPRESS_RETURN;
				break;
			case CODE_SPACE:
				effect = AudioManager.FX_KEYPRESS_SPACEBAR;
				break;
			default:
				effect = AudioManager.FX_KEYPRESS_STANDARD;
				break;
			}
			((AudioManager) getSystemService(AUDIO_SERVICE)).playSoundEffect(effect);
		}
	}

	public void updateAfterTextInput(int primaryCode) {
		performKeyFeedback(primaryCode);
	}

	// KeyboardActionListener: the emoticon palettes and the emoji panels

	@Override
	public void onPressKey(int primaryCode, int flags) {
		performKeyFeedback(primaryCode);
	}

	@Override
	public void onCodeInput(int primaryCode, int x, int y, int flags) {
		switch (primaryCode) {
		case CODE_DELETE:
			InputConnection ic = getCurrentInputConnection();
			if (ic != null)
				ic.deleteSurroundingText(1, 0);
			break;
		case CODE_ALPHABET:
			switchToMainKeyboard();
			break;
		default:
			// Other codes are sent as a char; the three panel codes never reach this point from
			// onKey, because it handles them first.
			sendKeyChar((char) primaryCode);
			break;
		}
	}

	@Override
	public void onReleaseKey(int primaryCode, boolean withSliding, int flags) {
	}

	@Override
	public void onTextInput(CharSequence text) {
		InputConnection ic = getCurrentInputConnection();
		if (ic != null)
			ic.commitText(text, 1);
	}

	// KeyboardView.OnKeyboardActionListener: the main keyboard

	@Override
	public void onKey(int primaryCode, int[] keyCodes) {
		// Panel codes open their panel; every other code goes through onCodeInput with no touch
		// position (-1, -1).
		switch (primaryCode) {
		case CODE_EMOTICON_PALETTES:
			showEmoticonPalettes();
			break;
		case CODE_JAPANESE_EMOTICONS:
			showJapaneseEmoticons();
			break;
		case CODE_EMOJI:
			showEmoji();
			break;
		default:
			onCodeInput(primaryCode, -1, -1, InputFlags.DEFAULT);
			break;
		}
	}

	@Override
	public void onPress(int primaryCode) {
		// On the main keyboard, feedback plays on press rather than release.
		onPressKey(primaryCode, InputFlags.DEFAULT);
	}

	@Override
	public void onRelease(int primaryCode) {
	}

	@Override
	public void onText(CharSequence text) {
		onTextInput(text);
	}

	@Override
	public void swipeLeft() {
	}

	@Override
	public void swipeRight() {
	}

	@Override
	public void swipeDown() {
	}

	@Override
	public void swipeUp() {
	}
}
