/*
 * Checks premium ownership as seen by the upgrade screen, the keyboard service and the billing
 * check service. IabHelper.setOwnedForTest decides whether "premium" counts as owned. Without
 * ownership the screen reads not-upgraded, and a purchase attempt ends in an error dialog with
 * nothing granted. With ownership the row reads upgraded, is disabled, and LatinIME.isPremium
 * holds. The last case follows the check that LatinIME starts on creation into InAppBillingService
 * and its diff_count counter in the "settings" preferences.
 */
package com.zl.inputmethod.latin.enhanced;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.Preference;

import com.zl.inputmethod.latin.LatinIME;
import com.zl.inputmethod.latin.R;
import com.zl.inputmethod.latin.billing.util.IabHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PremiumUpgradeTest {

	@After
	public void tearDown() {
		// setOwnedForTest is called on the class, so the ownership it sets outlives any one
		// activity; resetting it after each case keeps ownership from leaking into the next.
		IabHelper.setOwnedForTest("premium", false);
	}

	@Test
	public void notOwnedShowsNotUpgradedAndPurchaseFails() {
		PremiumUpgrade upgrade = Robolectric.buildActivity(PremiumUpgrade.class).setup().get();
		Preference preference = upgrade.findPreference("upgrade");
		assertFalse(upgrade.upgraded);
		assertEquals(upgrade.getString(R.string.premium_not_upgraded), preference.getSummary().toString());

		preference.getOnPreferenceClickListener().onPreferenceClick(preference);
		// Idling the main looper runs whatever the click posted, so the error dialog exists before
		// it is read.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Error purchasing: "));
		assertFalse(upgrade.upgraded);
		assertFalse(LatinIME.isPremium(upgrade));
	}

	@Test
	public void ownedPremiumShowsUpgraded() {
		IabHelper.setOwnedForTest("premium", true);
		PremiumUpgrade upgrade = Robolectric.buildActivity(PremiumUpgrade.class).setup().get();
		Preference preference = upgrade.findPreference("upgrade");
		assertTrue(upgrade.upgraded);
		assertEquals(upgrade.getString(R.string.premium_upgraded), preference.getSummary().toString());
		assertFalse(preference.isEnabled());
		assertTrue(LatinIME.isPremium(upgrade));
	}

	@Test
	public void keyboardStartsTheCheckWhichCountsAndResetsAfterTen() {
		LatinIME ime = Robolectric.buildService(LatinIME.class).create().get();
		// Creating LatinIME must start the billing check as a service; its intent is captured and
		// then used to build that service.
		Intent check = shadowOf(ime).getNextStartedService();
		assertEquals(InAppBillingService.class.getName(), check.getComponent().getClassName());
		ServiceController<InAppBillingService> controller = Robolectric.buildService(InAppBillingService.class, check);
		// startCommand(0, 1) passes flags 0 and start id 1; one start must count exactly one check
		// and stop the service itself.
		InAppBillingService service = controller.create().startCommand(0, 1).get();
		SharedPreferences prefs = service.getSharedPreferences("settings", Context.MODE_PRIVATE);
		assertEquals(1, prefs.getInt("diff_count", 0));
		assertTrue(shadowOf(service).isStoppedBySelf());
		assertFalse(LatinIME.isPremium(service));

		// Seeding diff_count at 10 and key at "k" sets up the reset case: the next start must
		// bring the count to 0 and replace the key with an empty string.
		prefs.edit().putInt("diff_count", 10).putString("key", "k").commit();
		// Start id 2 is a second start of the same service instance, reading the seeded values.
		controller.startCommand(0, 2);
		assertEquals(0, prefs.getInt("diff_count", -1));
		assertEquals("", prefs.getString("key", null));
	}
}
