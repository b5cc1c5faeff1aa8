package com.android.inputmethod.compat;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.Locale;

/**
 * an installed dictionary pack; named like an input method subtype: a name resource of
 * the given package, formatted with the display name of the pack's locale
 */
public final class DictionaryPackInfo {
	private final String language;
	private final int nameResId;

	public DictionaryPackInfo(String language, int nameResId) {
		this.language = language;
		this.nameResId = nameResId;
	}

	public String getLanguage() {
		return language;
	}

	public CharSequence getDisplayName(Context context, String packageName, ApplicationInfo appInfo) {
		String[] parts = language.split("_", 3);
		Locale locale = parts.length == 1 ? new Locale(parts[0]) : new Locale(parts[0], parts[1]);
		CharSequence name = context.getPackageManager().getText(packageName, nameResId, appInfo);
		return String.format(name.toString(), locale.getDisplayName(Locale.getDefault()));
	}
}
