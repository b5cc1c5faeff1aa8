/*
 * Builds the dictionary settings screen after installing only a German dictionary package through
 * the shadow package manager. It checks that the "external_dictionary" category has one row per
 * entry of the external_languages array. The installed language's row is titled as a dictionary,
 * offers removal, and on tap starts ACTION_DELETE for its package. A missing language's row offers
 * a download and on tap opens a market details link for the package it would need.
 */
package com.zl.inputmethod.latin.enhanced;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.preference.Preference;
import android.preference.PreferenceCategory;

import com.zl.inputmethod.latin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DictionarySettingsTest {

	@Test
	public void installedPackIsRemovedMissingOneIsDownloaded() {
		// Registered before the activity is built; German is the only installed language, so
		// German should read as installed and French as missing.
		PackageInfo pack = new PackageInfo();
		pack.packageName = "com.zl.dictionary.jelly.de";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pack);

		DictionarySettings activity = Robolectric.buildActivity(DictionarySettings.class).setup().get();
		PreferenceCategory rows = (PreferenceCategory) activity.findPreference("external_dictionary");
		List<String> languages = Arrays.asList(activity.getResources().getStringArray(R.array.external_languages));
		assertEquals(languages.size(), rows.getPreferenceCount());

		// Rows are found by the language code's index in the array, so this relies on the rows
		// keeping the array's order.
		Preference de = rows.getPreference(languages.indexOf("de"));
		assertEquals("German dictionary", de.getTitle().toString());
		assertEquals(activity.getString(R.string.installed_tap_to_remove), de.getSummary().toString());
		de.getOnPreferenceClickListener().onPreferenceClick(de);
		// getNextStartedActivity hands back the intent the click tried to launch; nothing is
		// actually started.
		Intent uninstall = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
		assertEquals("package:com.zl.dictionary.jelly.de", uninstall.getDataString());

		Preference fr = rows.getPreference(languages.indexOf("fr"));
		assertEquals("French", fr.getTitle().toString());
		assertEquals(activity.getString(R.string.not_available_tap_to_download), fr.getSummary().toString());
		fr.getOnPreferenceClickListener().onPreferenceClick(fr);
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.zl.dictionary.jelly.fr", store.getDataString());
	}
}
