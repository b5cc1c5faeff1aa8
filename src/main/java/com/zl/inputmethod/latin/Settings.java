/*
 * Preference activity that shows the prefs XML screen and closes itself when a local broadcast
 * with FINISH_SETTINGS_ACTION arrives. The receiver is registered in onCreate and removed in
 * onDestroy, so it only gets broadcasts while the activity lives. Static helpers open a mail
 * composer for feedback and restart the premium trial clock.
 */
package com.zl.inputmethod.latin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;

/**
 *
 * launcher screen: the keyboard's preferences and every settings screen
 */
public class Settings extends PreferenceActivity {

	public static final String FINISH_SETTINGS_ACTION = "com.zl.inputmethod.latin.FINISH_SETTINGS";
	public static final String PREF_PREMIUM_TRIAL_START = "premium_trial_start";

	private LocalBroadcastManager broadcastManager;
	private final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.prefs);
		broadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
		// Local broadcasts stay inside this app's process, so other apps cannot trigger this
		// finish.
		broadcastManager.registerReceiver(finishReceiver, new IntentFilter(FINISH_SETTINGS_ACTION));
	}

	@Override
	protected void onDestroy() {
		// Must mirror the registration in onCreate, or the manager keeps a reference to the
		// destroyed activity.
		broadcastManager.unregisterReceiver(finishReceiver);
		super.onDestroy();
	}

	public static void sendFeedbackEmail(Context context, String subject, String to, String body) {
		// ACTION_SENDTO with a mailto URI is matched by email apps; the subject and body go in as
		// extras.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, body);
		// Required when the given context is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Utils.startActivitySafely(context, intent);
	}

	/**
	 * starts the premium trial over from now; premium itself is not touched
	 */
	public static void resetPremiumTrial(Context context) {
		// commit writes synchronously and blocks until the value is saved.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putLong(PREF_PREMIUM_TRIAL_START, System.currentTimeMillis()).commit();
	}
}
