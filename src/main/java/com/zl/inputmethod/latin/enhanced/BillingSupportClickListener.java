/*
 * Builds a block of app and device details when an option in the billing-help dialog is chosen,
 * and passes it as the body of a feedback email. The chosen option picks the email's subject.
 */
package com.zl.inputmethod.latin.enhanced;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.zl.inputmethod.latin.LatinIME;
import com.zl.inputmethod.latin.Settings;

import java.util.Locale;

final class BillingSupportClickListener implements DialogInterface.OnClickListener {

    private PremiumUpgrade upgrade;

    BillingSupportClickListener(PremiumUpgrade upgrade) {
        this.upgrade = upgrade;
    }

    @Override
    public final void onClick(DialogInterface di, int which) {
        // Stays empty if the package lookup throws, and the line then reads "App Version: " with
        // nothing after it.
        String debugInfo = "";
        try {
            PackageInfo pi = upgrade.getPackageManager().getPackageInfo(upgrade.getPackageName(), 0);
            debugInfo += pi.versionName + " : " + pi.versionCode;
        } catch (Exception e) {
            // version stays empty
        }
        // The header's wording depends only on whether the user already has premium.
        String title = LatinIME.isPremium(upgrade) ? "Debug-infos:" : "Debug-info:";
        title += "\n App Version: " + debugInfo;
        title += "\n OS Version: " + System.getProperty("os.version") + "(" + Build.VERSION.INCREMENTAL + ")";
        // Build.VERSION.SDK is the API level kept as a string.
        title += "\n OS API Level: " + Build.VERSION.SDK;
        title += "\n System Locale: " + Locale.getDefault();
        title += "\n Device: " + Build.DEVICE;
        title += "\n Model (and Product): " + Build.MODEL + " (" + Build.PRODUCT + ")";
        title += "\n\n";
        title += "\n (Please type your questions in English only)";
        title += "\n\n";
        // Index 0 is no Google Play, 1 is a failed purchase and 2 asks about other payment
        // methods. Any other index sends no email.
        if (which == 0) {
            Settings.sendFeedbackEmail(upgrade.getApplicationContext(), "[Billing] My device doesn't have Google Play", "billing@support.example", title);
        } else if (which == 1) {
            Settings.sendFeedbackEmail(upgrade.getApplicationContext(), "[Billing] My purchase won't go thru", "billing@support.example", title);
        } else if (which == 2) {
            Settings.sendFeedbackEmail(upgrade.getApplicationContext(), "[Billing] Upgrade via other Payment methods?", "billing@support.example", title);
        }
    }
}
