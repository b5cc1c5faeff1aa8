/*
 * Relays the result of a billing inventory query to the PremiumUpgrade screen it was built with. A
 * failed query only hides the progress indicator. A successful one updates the premium state,
 * pushes it to LatinIME, refreshes the upgrade preference, then hides progress.
 */
package com.zl.inputmethod.latin.enhanced;

import android.util.Log;

import com.zl.inputmethod.latin.LatinIME;
import com.zl.inputmethod.latin.billing.util.IabHelper;
import com.zl.inputmethod.latin.billing.util.IabResult;
import com.zl.inputmethod.latin.billing.util.Inventory;

final class InventoryQueryListener implements IabHelper.QueryInventoryFinishedListener {
	
	private PremiumUpgrade upgrade;

	InventoryQueryListener(PremiumUpgrade upgrade) {
		this.upgrade = upgrade;
	}

	   @Override
	   public final void onQueryInventoryFinished(IabResult result, Inventory inventory) {
	       Log.d("IAB", "Query inventory finished.");
	       // On failure the upgraded flag and LatinIME premium state are left as they were, so a
	       // query error never revokes premium.
	       if (result.isFailure()) {
	           upgrade.setProgressVisible(false);
	           return;
	       }
	       
	       // The upgraded flag is set first because setPremium and refreshUpgradePreference both
	       // run after it and see the new value.
	       upgrade.upgraded = inventory.hasPurchase("premium");
	       LatinIME.setPremium(upgrade, upgrade.upgraded);
	       upgrade.refreshUpgradePreference();
	       upgrade.setProgressVisible(false);
	         Log.d("IAB", "Initial inventory query finished; enabling main UI.");

	   }
	}
