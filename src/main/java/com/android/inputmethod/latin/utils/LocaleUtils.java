package com.android.inputmethod.latin.utils;

import java.util.Locale;

public final class LocaleUtils {

	private LocaleUtils() {
	}

	/**
	 * whether the language code (like "de" or "de_DE") is of the two-letter language
	 */
	public static boolean isOfLanguage(String langCode, String language) {
		String code = langCode.toLowerCase(Locale.ROOT);
		String lang = language.toLowerCase(Locale.ROOT);
		// Case-insensitive. The prefix must be followed by "_" or "-", so "de" matches "de_DE" but
		// not "del".
		return code.equals(lang) || code.startsWith(lang + "_") || code.startsWith(lang + "-");
	}
}
