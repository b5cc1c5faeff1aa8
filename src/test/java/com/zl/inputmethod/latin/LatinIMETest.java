/*
 * Robolectric tests of LatinIME against a real EditText. They cover the emoticon palettes, theme
 * packages and skins, keyboard restarts and the saved layout preference. startInput opens the
 * editor's input connection, gives the IME window a token, starts input through the input method
 * interface, shows the window and idles the main looper. tap sends a down and an up at one point
 * and idles again, and tapKey finds keys on the current main keyboard view by code. Text
 * assertions read the EditText directly, so they check what the IME committed.
 */
package com.zl.inputmethod.latin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.android.inputmethod.keyboard.KeyboardThemes;
import com.zl.inputmethod.latin.enhanced.ThemeListTest;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = { LatinIMETest.FrameworkTabHost.class, LatinIMETest.FrameworkTabSpec.class })
public class LatinIMETest {
	// Robolectric's own ShadowTabHost/ShadowTabSpec fake TabHost (no TabWidget outside an Activity):
	// these empty shadows let the framework's TabHost code run
	@Implements(TabHost.class)
	public static class FrameworkTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class FrameworkTabSpec {
	}

	private LatinIME ime;
	private EditText editor;

	@Before
	public void startInput() {
		ime = Robolectric.buildService(LatinIME.class).create().get();
		editor = new EditText(RuntimeEnvironment.getApplication());
		EditorInfo info = new EditorInfo();
		InputConnection ic = editor.onCreateInputConnection(info);
		// as the system does: window token, start input on the editor, show the window
		// (onCreateInputView, onStartInputView)
		ReflectionHelpers.callInstanceMethod(ime.getWindow(), "setToken",
				ClassParameter.from(IBinder.class, new Binder()));
		((InputMethod) ime.onCreateInputMethodInterface()).startInput(ic, info);
		ime.showWindow(true);
		// Runs the work posted while showing the window, so the main keyboard view exists before
		// any test reads it.
		ShadowLooper.idleMainLooper();
	}

	private static void tap(View view, float x, float y) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		// Idling runs the handlers that the touch posted before the caller asserts.
		ShadowLooper.idleMainLooper();
	}

	// Only each key's first code is compared, and every match is tapped at its center. For a key
	// at x 10 with width 41, the tap lands at x 30 because of integer division. No match means no
	// tap and no error.
	private static void tapKey(int code) {
		KeyboardView view = (KeyboardView) KeyboardThemes.getInstance().getMainKeyboardView();
		for (Keyboard.Key key : view.getKeyboard().getKeys())
			if (key.codes[0] == code)
				tap(view, key.x + key.width / 2, key.y + key.height / 2);
	}

	// Depth-first search for the first TextView whose tag, not its text, is in texts; returns null
	// when there is none.
	private static TextView findEmoticon(View view, List<String> texts) {
		if (view instanceof TextView && texts.contains(view.getTag()))
			return (TextView) view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView found = findEmoticon(((ViewGroup) view).getChildAt(i), texts);
				if (found != null)
					return found;
			}
		return null;
	}

	@Test
	public void palettesTypeEmoticonDeleteAndGoBack() throws Exception {
		View keyboard = KeyboardThemes.getInstance().getMainKeyboardView();
		tapKey(LatinIME.CODE_EMOTICON_PALETTES);
		View root = ime.getWindow().getWindow().getDecorView();
		assertTrue(root.findViewById(R.id.emoji_keyboard_pager).isShown());
		// Opening the palettes takes the main keyboard view out of the window.
		assertTrue(!keyboard.isAttachedToWindow());

		TabHost tabs = (TabHost) root.findViewById(R.id.emoji_category_tabhost);
		// The second tab is the one labelled Joyful, whose emoticons come from e_joyful.
		tabs.getTabWidget().getChildTabViewAt(1).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("Joyful", ((TextView) root.findViewById(R.id.emoji_keyboard_space)).getText().toString());
		List<String> joyful = Arrays.asList(ime.getResources().getStringArray(R.array.e_joyful));
		TextView emoticon = findEmoticon(root.findViewById(R.id.emoji_keyboard_pager), joyful);
		emoticon.performClick();
		String text = emoticon.getText().toString();
		assertEquals(text, editor.getText().toString());

		View delete = root.findViewById(R.id.emoji_keyboard_delete);
		tap(delete, 1, 1);
		// a press that the system cancels deletes once, and the key is let go
		long t = SystemClock.uptimeMillis();
		delete.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		delete.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, 1, 1, 0));
		// A color of 0 is transparent: the key no longer draws as pressed once the press is
		// cancelled.
		assertEquals(0, ((ColorDrawable) delete.getBackground()).getColor());
		Thread.sleep(600);
		ShadowLooper.idleMainLooper();
		String left = text.substring(0, text.length() - 2);
		// The tap and the cancelled press each removed one character; with a five-character
		// emoticon, three remain.
		assertEquals(left, editor.getText().toString());

		root.findViewById(R.id.emoji_keyboard_alphabet).performClick();
		ShadowLooper.idleMainLooper();
		// The alphabet key removes the palette and brings the main keyboard back, which then types
		// a space after the remaining text.
		assertNull(root.findViewById(R.id.emoji_keyboard_pager));
		assertTrue(keyboard.isShown());
		tapKey(LatinIME.CODE_SPACE);
		assertEquals(left + " ", editor.getText().toString());
	}

	@Test
	public void palettesImageKeysShowAShapeAWordAndTheirPress() {
		tapKey(LatinIME.CODE_EMOTICON_PALETTES);
		View root = ime.getWindow().getWindow().getDecorView();
		String[] words = { "Del", "ABC", "Enter" };
		// Paired by index with words; each key's label is the second child of its parent.
		int[] ids = { R.id.emoji_keyboard_delete, R.id.emoji_keyboard_alphabet, R.id.emoji_keyboard_alphabet2 };
		for (int i = 0; i < ids.length; i++) {
			ImageView key = (ImageView) root.findViewById(ids[i]);
			// The key's image, or its background when it has no image, must not be fully
			// transparent.
			Drawable face = key.getDrawable() != null ? key.getDrawable() : key.getBackground();
			assertNotEquals(PixelFormat.TRANSPARENT, face.getOpacity());
			assertEquals(words[i], ((TextView) ((ViewGroup) key.getParent()).getChildAt(1)).getText().toString());
		}
		View alphabet = root.findViewById(R.id.emoji_keyboard_alphabet);
		// getCurrent gives the drawable for the present state, so pressing must switch to a
		// different one.
		Drawable normal = alphabet.getBackground().getCurrent();
		alphabet.setPressed(true);
		assertNotSame(normal, alphabet.getBackground().getCurrent());
	}

	@Test
	public void skinKeysOnThePalettesShowThePressedImage() throws Exception {
		// Selects the skin file written by ThemeListTest.writeSkin, whose normal and pressed key
		// images are told apart by width, 4 and 2 pixels.
		ThemeListTest.writeSkin();
		PreferenceManager.getDefaultSharedPreferences(ime).edit().putString("theme_pname", "blue.zip")
				.putInt("theme_type", 7).commit();
		tapKey(LatinIME.CODE_EMOTICON_PALETTES);
		View space = ime.getWindow().getWindow().getDecorView().findViewById(R.id.emoji_keyboard_space);
		assertEquals(4, ((BitmapDrawable) space.getBackground().getCurrent()).getBitmap().getWidth());
		space.setPressed(true);
		assertEquals(2, ((BitmapDrawable) space.getBackground().getCurrent()).getBitmap().getWidth());
	}

	@Test
	public void themePackageBackgroundUntilItIsUninstalled() {
		String theme = "com.example.keyboard.theme";
		PackageInfo info = new PackageInfo();
		info.packageName = theme;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = theme;
		shadowOf(ime.getPackageManager()).installPackage(info);
		// the theme package's resources: a green keyboard_background
		Resources app = ime.getResources();
		// getIdentifier finds only keyboard_background, as id 1, and reports 0 for any other name;
		// getDrawable returns green for every id.
		ShadowPackageManager.resources.put(theme, new Resources(app.getAssets(), app.getDisplayMetrics(), app.getConfiguration()) {
			@Override
			public int getIdentifier(String name, String defType, String defPackage) {
				return "keyboard_background".equals(name) ? 1 : 0;
			}

			@Override
			public Drawable getDrawable(int id) {
				return new ColorDrawable(Color.GREEN);
			}
		});
		PreferenceManager.getDefaultSharedPreferences(ime).edit().putString("theme_pname", theme)
				.putInt("theme_type", 0).commit();
		// Restarting rebuilds the keyboard, which reads the theme preferences again.
		LatinIME.restartKeyboard();
		Drawable background = KeyboardThemes.getInstance().getMainKeyboardView().getBackground();
		assertEquals(Color.GREEN, ((ColorDrawable) background).getColor());

		shadowOf(ime.getPackageManager()).deletePackage(theme);
		// With the package gone, the rebuilt keyboard no longer uses that package's background.
		LatinIME.restartKeyboard();
		background = KeyboardThemes.getInstance().getMainKeyboardView().getBackground();
		// the framework's keyboard background again
		assertTrue(background != null && !(background instanceof ColorDrawable));
	}

	@Test
	public void restartRebuildsTheShownKeyboard() {
		View old = KeyboardThemes.getInstance().getMainKeyboardView();
		LatinIME.restartKeyboard();
		ShadowLooper.idleMainLooper();
		View rebuilt = KeyboardThemes.getInstance().getMainKeyboardView();
		// A restart must build a new view and show it, not reuse the old one.
		assertNotSame(old, rebuilt);
		assertTrue(rebuilt.isShown());
	}

	@Test
	public void themeIsTheSavedLayoutElseTheDefault() {
		PreferenceManager.getDefaultSharedPreferences(ime).edit().putString("pref_keyboard_layout_20110916", "7").commit();
		// Saved value 7 selects the Kii light style.
		assertEquals(R.style.KeyboardTheme_KiiLight,
				KeyboardThemes.getKeyboardTheme(ime, PreferenceManager.getDefaultSharedPreferences(ime)).styleId);
		PreferenceManager.getDefaultSharedPreferences(ime).edit().putString("pref_keyboard_layout_20110916", "40").commit();
		// Value 40 yields the first entry of THEMES, the default.
		assertSame(KeyboardThemes.THEMES[0],
				KeyboardThemes.getKeyboardTheme(ime, PreferenceManager.getDefaultSharedPreferences(ime)));
	}
}
