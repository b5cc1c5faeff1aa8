package com.zl.inputmethod.latin.enhanced;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zl.inputmethod.latin.billing.util.IabHelper;

/**
 * Checks in the background whether the premium upgrade is owned; the listeners stop it when done.
 */
public class InAppBillingService extends Service {
	IabHelper billingHelper;
	BillingInventoryListener inventoryListener;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The listener and helper are made anew on each start command. START_NOT_STICKY means a
		// killed service is not restarted.
		inventoryListener = new BillingInventoryListener(this);
		billingHelper = new IabHelper(this);
		billingHelper.startSetup(new BillingSetupListener(this));
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
