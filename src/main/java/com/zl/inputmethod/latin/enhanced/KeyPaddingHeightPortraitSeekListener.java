package com.zl.inputmethod.latin.enhanced;

import android.widget.SeekBar;

final class KeyPaddingHeightPortraitSeekListener implements SeekBar.OnSeekBarChangeListener {

    private KeyPaddingHeightPreference preference;

    KeyPaddingHeightPortraitSeekListener(KeyPaddingHeightPreference preference) {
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
        preference.portraitText.setText(String.valueOf(progress) + "%");
    }
}
