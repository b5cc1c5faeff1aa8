package com.zl.inputmethod.latin.enhanced;

import android.widget.SeekBar;

final class KeyPaddingHeightLandscapeSeekListener implements SeekBar.OnSeekBarChangeListener {

    private KeyPaddingHeightPreference preference;

    KeyPaddingHeightLandscapeSeekListener(KeyPaddingHeightPreference preference) {
        this.preference = preference;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Unlike the size settings, the progress is shown with no offset: progress 30 shows "30%".
        // Only the label changes here.
        preference.landscapeText.setText(String.valueOf(progress) + "%");
    }
}
