/*
 * Handles the end of an in-app inventory query. On success it checks for the "premium" purchase,
 * updates a counter in the "settings" preferences and stops the service. Each non-premium result
 * increments diff_count until it reaches 10; then the stored key, min and max are reset and the
 * counter starts over. A premium result sets the counter to 0.
 */
package com.zl.inputmethod.latin.enhanced;

import android.content.Context;
import android.content.SharedPreferences;

import com.zl.inputmethod.latin.billing.util.IabHelper;
import com.zl.inputmethod.latin.billing.util.IabResult;
import com.zl.inputmethod.latin.billing.util.Inventory;

// Listener that's called when we finish querying the items and subscriptions we own
final class BillingInventoryListener implements IabHelper.QueryInventoryFinishedListener {
    private InAppBillingService service;
    BillingInventoryListener(InAppBillingService service) {
        this.service = service;
    }
    
    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        // On a failed query nothing is written and stopSelf is not called from here.
        if (result.isFailure()) {             
        } else {
            // does the user have the premium upgrade?
            boolean premium = inventory.hasPurchase("premium");
            SharedPreferences preferences = service.getSharedPreferences("settings", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
           
            if (premium == false) {
                int differences = preferences.getInt("diff_count", 0);
                // Example: with diff_count at 9, the next non-premium result stores 10, and the
                // one after that takes this branch and resets.
                if (differences >= 10) {
                    editor
                        .putString("key", "")
                        .putLong("min", Long.MIN_VALUE)
                        .putLong("max", Long.MAX_VALUE)
                        .putInt("diff_count", 0);
                } else {
                    differences += 1;
                    editor.putInt("diff_count", differences);
                }
            } else {
                editor.putInt("diff_count", 0);
            }
            editor.commit();
            service.stopSelf();
            
        }
    }
}
