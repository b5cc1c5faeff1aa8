/*
 * Opens the system screen where input methods are enabled, trying the most specific intent first.
 * It uses the input-method config activity on API 11 and above and the language settings activity
 * below that. If that fails it uses the generic input-method settings action. If that also fails,
 * it shows a toast and opens the general settings screen.
 */
package com.zl.inputmethod.latin.enhanced;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.zl.inputmethod.latin.Utils;

final class SetupKeyboardSettingsListener implements DialogInterface.OnClickListener {
    private Setup setup;

    SetupKeyboardSettingsListener(Setup setup) {
        this.setup = setup;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            try {
                // Build.VERSION.SDK is a string, so it is parsed first. A parse failure goes to
                // the generic intent, as a failed launch does.
                int sdkVersion = Integer.parseInt(Build.VERSION.SDK);
                if (sdkVersion > 10) {
                    // API 11 and above have the input method config activity
                    Intent intent = new Intent();
                    intent.setClassName("com.android.settings",
                            "com.android.settings.Settings$InputMethodConfigActivity");
                    Utils.startActivityOrThrow(setup, intent);
                } else {
                    // API 10 or below
                    Intent intent = new Intent();
                    intent.setClassName("com.android.settings",
                            "com.android.settings.LanguageSettings");
                    Utils.startActivityOrThrow(setup, intent);
                }
            } catch (Exception e) {
                // try to use a generic intent
                Intent intent = new Intent("android.settings.INPUT_METHOD_SETTINGS");
                // If this launch also throws, the outer catch handles it.
                Utils.startActivityOrThrow(setup, intent);
            }
        } catch (Exception e) {
            // fallback to normal settings
            Intent intent = new Intent("android.settings.SETTINGS");
            // The toast tells the user where to find keyboard settings by hand, because only the
            // general settings screen opens from here.
            Toast.makeText(setup, "Unable to start keyboard setting, select 'Language & keyboard' from your phone's setting menu.", Toast.LENGTH_LONG).show();

            Utils.startActivitySafely(setup, intent);
        }

    }
}
