/*
 * Tells the user, with a short toast on the preference's application context, that picking an
 * image failed. Because it is a Runnable, it can be posted to run later.
 */
package com.zl.inputmethod.latin.enhanced;

import android.widget.Toast;

final class ImagePickFailureRunnable implements Runnable {
    private BackgroundPreference preference;

    ImagePickFailureRunnable(BackgroundPreference preference) {
        this.preference = preference;
    }

    @Override
    public final void run() {
        Toast.makeText(preference.getApplicationContext(), "Failed to select image, please try again.", Toast.LENGTH_SHORT).show();
    }
}
