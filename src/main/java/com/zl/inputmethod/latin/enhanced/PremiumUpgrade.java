package com.zl.inputmethod.latin.enhanced;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Window;

import com.google.analytics.tracking.android.Tracker;
import com.zl.inputmethod.latin.R;
import com.zl.inputmethod.latin.billing.util.IabHelper;

/**
 * Shows whether the premium upgrade is owned and buys it through in-app billing.
 */
public class PremiumUpgrade extends PreferenceActivity implements Preference.OnPreferenceClickListener {
	static final String SKU_PREMIUM = "premium";
	private static final int PURCHASE_REQUEST = 10001;
	private static final int DIALOG_THANKS = 0;
	private static final int DIALOG_SUPPORT = 1;
	private static final String KEY_UPGRADE = "upgrade";
	private static final String KEY_SUPPORT = "support";

	IabHelper iabHelper;
	InventoryQueryListener inventoryListener;
	Tracker tracker;
	LocalBroadcastManager broadcastManager;
	boolean upgraded;
	private Preference upgradePreference;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before super.onCreate, which sets the content view; a window feature requested
		// after that throws.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		super.onCreate(savedInstanceState);
		tracker = new Tracker();
		broadcastManager = LocalBroadcastManager.getInstance(this);

		PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
		upgradePreference = new Preference(this);
		upgradePreference.setKey(KEY_UPGRADE);
		upgradePreference.setTitle(R.string.premium_upgrade_title);
		upgradePreference.setOnPreferenceClickListener(this);
		screen.addPreference(upgradePreference);
		Preference support = new Preference(this);
		support.setKey(KEY_SUPPORT);
		support.setTitle(R.string.premium_support_title);
		support.setOnPreferenceClickListener(this);
		screen.addPreference(support);
		setPreferenceScreen(screen);
		// Shows "not upgraded" until the inventory query sets upgraded and calls this again.
		refreshUpgradePreference();

		setProgressVisible(true);
		inventoryListener = new InventoryQueryListener(this);
		iabHelper = new IabHelper(this);
		// Setup runs asynchronously; PurchaseSetupListener carries on once it finishes.
		iabHelper.startSetup(new PurchaseSetupListener(this));
	}

	void setProgressVisible(boolean visible) {
		setProgressBarIndeterminateVisibility(visible);
	}

	void refreshUpgradePreference() {
		upgradePreference.setSummary(upgraded ? R.string.premium_upgraded : R.string.premium_not_upgraded);
		// Disabled once upgraded, so the upgrade cannot be bought a second time.
		upgradePreference.setEnabled(!upgraded);
	}

	void showMessage(String message) {
		new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		// Any key other than the upgrade one opens the support dialog.
		if (KEY_UPGRADE.equals(preference.getKey())) {
			setProgressVisible(true);
			iabHelper.launchPurchaseFlow(this, SKU_PREMIUM, PURCHASE_REQUEST, new PurchaseFinishedListener(this));
		} else {
			showDialog(DIALOG_SUPPORT);
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The helper takes only its own purchase results; all others go to the default handling.
		if (!iabHelper.handleActivityResult(requestCode, resultCode, data))
			super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Runs once per id; later showDialog calls reuse the dialog that was created.
		switch (id) {
		case DIALOG_THANKS:
			return new AlertDialog.Builder(this)
					.setTitle(R.string.premium_thanks_title)
					.setMessage(R.string.premium_thanks_message)
					.setPositiveButton(android.R.string.ok, null)
					.create();
		case DIALOG_SUPPORT:
			return new AlertDialog.Builder(this)
					.setTitle(R.string.premium_support_title)
					.setItems(R.array.premium_support_items, new BillingSupportClickListener(this))
					.create();
		}
		return super.onCreateDialog(id);
	}
}
