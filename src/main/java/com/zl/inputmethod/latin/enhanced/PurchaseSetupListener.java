/*
 * Handles the end of in-app billing setup. If setup failed, it hides the upgrade screen's progress
 * indicator and stops there. If setup succeeded, it starts an inventory query whose results go to
 * the screen's inventory listener.
 */
package com.zl.inputmethod.latin.enhanced;

import android.util.Log;
import android.widget.Toast;

import com.zl.inputmethod.latin.billing.util.IabHelper;
import com.zl.inputmethod.latin.billing.util.IabResult;

final class PurchaseSetupListener implements IabHelper.OnIabSetupFinishedListener {

    private PremiumUpgrade upgrade;

    PurchaseSetupListener(PremiumUpgrade upgrade) {
        this.upgrade = upgrade;
    }

    @Override
    public final void onIabSetupFinished(IabResult result) {
        Log.d("IAB", "Setup finished.");

        // The progress indicator is hidden only on failure, which leaves hiding it after success
        // to the inventory listener.
        if (!result.isSuccess()) {
            upgrade.setProgressVisible(false);
            return;
        }
        try {
            upgrade.iabHelper.queryInventoryAsync(upgrade.inventoryListener);
        } catch (Exception e) {
            // The exception's message is shown as a toast, and it may be null.
            Toast.makeText(upgrade, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
