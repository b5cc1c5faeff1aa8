package com.zl.inputmethod.latin.enhanced;

import android.content.DialogInterface;

/**
 *
 * click listener of the emoji style dialog: takes the style and closes as OK
 */
final class EmojiStyleClickListener implements DialogInterface.OnClickListener {

    private EmojiStylePreference preference;

    EmojiStyleClickListener(EmojiStylePreference preference) {
        this.preference = preference;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        preference.selectedStyle = preference.getEntryValues()[which].toString();
        preference.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        dialog.dismiss();
    }
}
