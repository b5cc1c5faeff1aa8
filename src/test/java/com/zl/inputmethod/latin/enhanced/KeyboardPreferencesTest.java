/*
 * Stores en_US as the secondary language and checks which primary locales get it back: de_AT does,
 * while ja_JP and the bare string "des" get an empty string.
 */
package com.zl.inputmethod.latin.enhanced;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyboardPreferencesTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void secondaryLangOnlyForListedLanguages() {
		KeyboardPreferences.setSecondaryLang(context, "en_US");
		// The AT region in de_AT does not stop the match.
		assertEquals("en_US", KeyboardPreferences.getMatchingSecondaryLang(context, "de_AT"));
		assertEquals("", KeyboardPreferences.getMatchingSecondaryLang(context, "ja_JP"));
		// "de" is a prefix of "des" but not its language
		assertEquals("", KeyboardPreferences.getMatchingSecondaryLang(context, "des"));
	}
}
