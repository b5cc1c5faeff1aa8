// Stand-in for the Google Analytics v2 tracker (com.google.analytics.tracking.android), which no registry
// serves: PremiumUpgrade reports billing events and transactions through it. It only logs them.
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker {
	private static final String TAG = "Tracker";

	public void sendEvent(String category, String action, String label, Long value) {
		Log.d(TAG, "event " + category + "/" + action + "/" + label + "/" + value);
	}

	public void sendTransaction(Transaction transaction) {
		Log.d(TAG, "transaction " + transaction);
	}
}
