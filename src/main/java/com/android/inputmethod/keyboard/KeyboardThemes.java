/*
 * Catalog of keyboard themes and their preview drawables, with a lookup of the theme chosen in
 * preferences and a process-wide singleton that remembers the main keyboard view. getKeyboardTheme
 * compares the stored layout string with each theme id written in decimal, and falls back to the
 * first theme when none matches.
 */
package com.android.inputmethod.keyboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.zl.inputmethod.latin.R;
import com.zl.inputmethod.latin.enhanced.KeyboardPreferences;

public final class KeyboardThemes {

	public static final class Theme {
		public final String name;
		public final int themeId;
		public final int styleId;

		Theme(String name, int themeId, int styleId) {
			this.name = name;
			this.themeId = themeId;
			this.styleId = styleId;
		}
	}

	// The theme id is the index stored in the keyboard layout preference and the index into PREVIEWS
	public static final Theme[] THEMES = {
			new Theme("Basic", 0, R.style.KeyboardTheme),
			new Theme("Basic high contrast", 1, R.style.KeyboardTheme_HighContrast),
			new Theme("Stone", 2, R.style.KeyboardTheme_Stone),
			new Theme("Stone bold", 3, R.style.KeyboardTheme_Stone_Bold),
			new Theme("Gingerbread", 4, R.style.KeyboardTheme_Gingerbread),
			new Theme("Ice Cream Sandwich", 5, R.style.KeyboardTheme_IceCreamSandwich),
			new Theme("Kii", 6, R.style.KeyboardTheme_Kii),
			new Theme("Kii Light", 7, R.style.KeyboardTheme_KiiLight),
			new Theme("Base", 8, R.style.KeyboardTheme_Base) };

	/**
	 * Nine entries, one per theme, in the same order as THEMES.
	 */
	public static final int[] PREVIEWS = { R.drawable.keyboard_theme_preview_basic,
			R.drawable.keyboard_theme_preview_high_contrast, R.drawable.keyboard_theme_preview_stone,
			R.drawable.keyboard_theme_preview_stone_bold, R.drawable.keyboard_theme_preview_gingerbread,
			R.drawable.keyboard_theme_preview_ics, R.drawable.keyboard_theme_preview_kii,
			R.drawable.keyboard_theme_preview_kii_light, R.drawable.keyboard_theme_preview_base };

	private static final int DEFAULT_THEME_ID = 0;

	/**
	 * Created eagerly when the class loads; the private constructor keeps it the only instance.
	 */
	private static final KeyboardThemes instance = new KeyboardThemes();

	/**
	 * Null until setMainKeyboardView is called.
	 */
	private View mainKeyboardView;

	private KeyboardThemes() {
	}

	public static KeyboardThemes getInstance() {
		return instance;
	}

	public final View getMainKeyboardView() {
		return mainKeyboardView;
	}

	public final void setMainKeyboardView(View view) {
		mainKeyboardView = view;
	}

	public static Theme getKeyboardTheme(Context context, SharedPreferences prefs) {
		String id = KeyboardPreferences.getKeyboardLayout(context);
		for (Theme theme : THEMES) {
			// Compares as strings, so a stored "3" picks Stone bold, while "03" matches no theme.
			if (String.valueOf(theme.themeId).equals(id))
				return theme;
		}
		// Unknown or missing ids fall back to Basic.
		return THEMES[DEFAULT_THEME_ID];
	}
}
