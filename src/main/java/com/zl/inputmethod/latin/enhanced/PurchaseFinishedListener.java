/*
 * Handles the end of a purchase flow for the PremiumUpgrade screen it was built with. A failure is
 * sorted by response code into a cancellation event, a silent case, or a failure event plus a
 * message to the user, and then the progress indicator is hidden. A success for the "premium" SKU
 * records a tracker transaction and event and broadcasts a settings-finish intent. It then shows
 * dialog 0, marks the screen upgraded, resets the premium trial and updates LatinIME, the upgrade
 * preference and progress. A success for any other SKU changes nothing.
 */
package com.zl.inputmethod.latin.enhanced;

import android.content.Intent;
import android.util.Log;

import com.google.analytics.tracking.android.Transaction;
import com.zl.inputmethod.latin.LatinIME;
import com.zl.inputmethod.latin.Settings;
import com.zl.inputmethod.latin.billing.util.IabHelper;
import com.zl.inputmethod.latin.billing.util.IabResult;
import com.zl.inputmethod.latin.billing.util.Purchase;

import java.util.UUID;

/**
* Listener that's called when a purchase flow finishes
*/
final class PurchaseFinishedListener implements IabHelper.OnIabPurchaseFinishedListener{
	
	private PremiumUpgrade upgrade;

	PurchaseFinishedListener(PremiumUpgrade upgrade) {
		this.upgrade = upgrade;
	}

	@Override
	public final void onIabPurchaseFinished(IabResult result, Purchase purchase) 
	{
	   Log.d("IAB", "Purchase finished: " + result + ", purchase: " + purchase);

	   if (result.isFailure()) {
		   switch (result.getResponse()) {
			// Codes -1005 and 1 are reported only as UPGRADE_CANCELLED, with no message shown to
			// the user.
			case -1005:
			case 1:
				try {
					upgrade.tracker.sendEvent("IAB", "UPGRADE_CANCELLED", result.getMessage(), 0L);
				} catch (Exception e) {}
				System.out.println(result.getMessage());
				break;

			// Code 0 on a failed result sends no event and shows no message.
			case 0:
				break;

			default:
				try {
					upgrade.tracker.sendEvent("IAB", "UPGRADE_FAILED", result.getMessage(), 0L);
				} catch (Exception e) {}
				upgrade.showMessage("Error purchasing: " + result.getMessage() + ". Your account is NOT charged, please try again now or check your network connection and then try again later.");
				break;
			}
	       
	       // Every failure path reaches here, so progress is hidden however the failure was
	       // classified.
	       upgrade.setProgressVisible(false);
	       return;
	   }

	   
	   Log.d("IAB", "Purchase successful.");
	   final String sku = "premium";
	   if (purchase.getSku().equals(sku)) {
	       // bought the premium upgrade!
	       Log.d("IAB", "Purchase is premium upgrade. Congratulating user.");
	       
			// Tracker errors are swallowed so that analytics cannot stop the upgrade steps that
			// follow.
			try {
				Transaction transaction = new Transaction.Builder(UUID.randomUUID().toString(), 3990000L)
						.setAffiliation("In-app")
						.build();
				transaction.addItem(new Transaction.Item.Builder(sku, "Kii Premium", 3990000L, 1L).build());
			    upgrade.tracker.sendTransaction(transaction);
		    upgrade.tracker.sendEvent("IAB", "UPGRADE_SUCCESSFUL", "UPGRADE_SUCCESSFUL", 0L);
	       } catch (Exception e) { }
	       
	       upgrade.broadcastManager.sendBroadcast(new Intent("com.zl.inputmethod.latin.FINISH_SETTINGS"));
	       upgrade.showDialog(0);
	       
	       // Set before setPremium and refreshUpgradePreference, which both run after it and use
	       // the upgraded value.
	       upgrade.upgraded = true;
	       Settings.resetPremiumTrial(upgrade);
	       LatinIME.setPremium(upgrade, upgrade.upgraded);
			upgrade.refreshUpgradePreference();
	       upgrade.setProgressVisible(false);
	   }
	}
}
