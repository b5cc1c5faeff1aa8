package com.zl.inputmethod.latin.enhanced;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

import com.zl.inputmethod.latin.Utils;

/**
 * Click handler for one language's dictionary preference: it uninstalls the matching dictionary
 * package when DictionarySettings reports it installed, and otherwise opens the store page from
 * marketIntent.
 */
final class DictionaryClickListener implements Preference.OnPreferenceClickListener {
	private final DictionarySettings settings;
	private final String lang;

	DictionaryClickListener(DictionarySettings settings, String lang) {
		this.settings = settings;
		this.lang = lang;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		Intent intent;
		if (settings.isInstalled(lang)) {
			// The package name is built from lang; for example "de" gives
			// com.zl.dictionary.jelly.de.
			intent = new Intent(Intent.ACTION_DELETE,
					Uri.fromParts("package", "com.zl.dictionary.jelly." + lang, null));
		} else {
			intent = DictionarySettings.marketIntent(lang);
		}
		Utils.startActivitySafely(settings, intent);
		return true;
	}
}
