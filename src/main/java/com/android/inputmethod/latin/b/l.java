package com.android.inputmethod.latin.b;

import java.util.Locale;

public final class l {

	private l() {
	}

	/**
	 * whether the language code (like "de" or "de_DE") is of the two-letter language prefix
	 */
	public static boolean d(String langCode, String prefix) {
		String code = langCode.toLowerCase(Locale.ROOT);
		String language = prefix.toLowerCase(Locale.ROOT);
		return code.equals(language) || code.startsWith(language + "_") || code.startsWith(language + "-");
	}
}
