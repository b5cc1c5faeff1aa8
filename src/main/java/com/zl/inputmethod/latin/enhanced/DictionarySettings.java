/*
 * Builds the external-dictionary screen: each language code in a resource array becomes one row,
 * titled from a matching dictionary pack or the locale's display name. Each row's summary says
 * whether that language's package is installed, and taps go to a DictionaryClickListener. Rows are
 * rebuilt in onStart after DictionaryPacks is initialized and DictionaryRefresher runs, so install
 * state is rechecked on every return. onStop closes any dialog kept in the dialog field.
 */
package com.zl.inputmethod.latin.enhanced;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.view.MenuItem;

import com.android.inputmethod.compat.DictionaryPacks;
import com.android.inputmethod.compat.HoneycombCompatUtils;
import com.android.inputmethod.compat.DictionaryPackInfo;
import com.zl.inputmethod.latin.DictionaryRefresher;
import com.zl.inputmethod.latin.R;

import java.util.Locale;

public class DictionarySettings extends PreferenceActivity {

	/**
	 * Dialog that dismissDialog closes; stays null until something assigns it.
	 */
	AlertDialog dialog = null;

	@Override
	protected void onStop() {
		super.onStop();
		dismissDialog();
	}

	/**
	 * Any exception from dismiss is swallowed so stopping the activity does not fail on it.
	 */
	final void dismissDialog() {
		if (null != dialog) {
			try {
				dialog.dismiss();
			} catch (Exception e) {
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			setTheme(android.R.style.Theme_Holo);
			HoneycombCompatUtils.setupActionBar(this);
		}
		addPreferencesFromResource(R.xml.dictionary_prefs);
	}

	@Override
	protected void onStart() {
		super.onStart();
		((PreferenceCategory) findPreference("external_dictionary"))
				.removeAll();
		// The category was emptied just above, so running onStart again rebuilds the rows instead
		// of adding duplicates.
		String[] languages = getResources().getStringArray(
				R.array.external_languages);
		// A failed initialize is only logged; the loop below still asks DictionaryPacks for its
		// instance.
		try {
			DictionaryPacks.initialize(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		DictionaryRefresher.refresh(this);
		for (String ln : languages) {
			Preference preference = new Preference(this);
			CharSequence language = new Locale(ln)
					.getDisplayName(Locale.getDefault());
			// The first pack whose lowercased language equals the code supplies the title; with no
			// match the title stays as, for code "de" in an English default locale, "German".
			for (DictionaryPackInfo pi : DictionaryPacks.getInstance()
					.getPackInfos()) {
				if (pi.getLanguage().toLowerCase().equals(ln)) {
					language = pi.getDisplayName(this, getPackageName(),
							getApplicationInfo());
					break;
				}
			}

			preference.setTitle(language);

			// A title with "(Taiwan) " after its first character loses "Taiwan" and both
			// parentheses, so "Chinese (Taiwan) Traditional" becomes "Chinese  Traditional".
			if (language.toString().indexOf("(Taiwan) ") > 0) {
				preference.setTitle(language.toString().replace("Taiwan", "")
						.replace("(", "").replace(")", ""));
			}

			if (isInstalled(ln)) {
				preference.setSummary(R.string.installed_tap_to_remove);
			} else {
				preference.setSummary(R.string.not_available_tap_to_download);
			}

			preference.setOnPreferenceClickListener(new DictionaryClickListener(
					this, ln));

			((PreferenceCategory) findPreference("external_dictionary"))
					.addPreference(preference);
		}
	}

	/**
	 * The package id is built from the same prefix plus language code that isInstalled looks up.
	 */
	public static Intent marketIntent(String ln) {
		return new Intent(Intent.ACTION_VIEW, Uri
				.parse("market://details?id=com.zl.dictionary.jelly." + ln));
	}

	/**
	 * Any lookup failure, a missing package included, yields false.
	 */
	final boolean isInstalled(String ln) {
		try {
			return null != getPackageManager().getPackageInfo(
					"com.zl.dictionary.jelly." + ln, 0);
		} catch (Exception e) {
			return false;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}
}
