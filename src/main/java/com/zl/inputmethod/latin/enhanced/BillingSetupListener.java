/*
 * Runs when billing setup ends; on success it starts the asynchronous inventory query, handing
 * results to the service's inventoryListener. A failed setup does nothing, and any exception from
 * starting the query is swallowed.
 */
package com.zl.inputmethod.latin.enhanced;

import com.zl.inputmethod.latin.billing.util.IabHelper;
import com.zl.inputmethod.latin.billing.util.IabResult;

final class BillingSetupListener implements IabHelper.OnIabSetupFinishedListener {

    private InAppBillingService service;
    BillingSetupListener(InAppBillingService service) {
        this.service = service;
    }
    
    @Override
    public void onIabSetupFinished(IabResult result) {
        if (result.isSuccess()) {
            try {
                service.billingHelper.queryInventoryAsync(service.inventoryListener);
            } catch (Exception e) {
            }
        }
    }
}
