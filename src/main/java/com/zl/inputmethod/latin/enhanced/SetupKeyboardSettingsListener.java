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
                int sdkVersion = Integer.parseInt(Build.VERSION.SDK);
                if (sdkVersion > 10) {
                    // API 11 and above have the input method config activity
                    Intent myIntent = new Intent();
                    myIntent.setClassName("com.android.settings",
                            "com.android.settings.Settings$InputMethodConfigActivity");
                    Utils.startActivityOrThrow(setup, myIntent);
                } else {
                    // API 10 or below
                    Intent myIntent = new Intent();
                    myIntent.setClassName("com.android.settings",
                            "com.android.settings.LanguageSettings");
                    Utils.startActivityOrThrow(setup, myIntent);
                }
            } catch (Exception e) {
                // try to use a generic intent
                Intent result = new Intent("android.settings.INPUT_METHOD_SETTINGS");
                Utils.startActivityOrThrow(setup, result);
            }
        } catch (Exception e) {
            // fallback to normal settings
            Intent result = new Intent("android.settings.SETTINGS");
            Toast.makeText(setup, "Unable to start keyboard setting, select 'Language & keyboard' from your phone's setting menu.", Toast.LENGTH_LONG).show();

            Utils.startActivitySafely(setup, result);
        }

    }
}
