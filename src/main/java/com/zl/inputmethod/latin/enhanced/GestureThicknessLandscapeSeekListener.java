/*
 * Shows the landscape gesture thickness as a percentage while its seek bar moves.
 */
package com.zl.inputmethod.latin.enhanced;

import android.widget.SeekBar;

final class GestureThicknessLandscapeSeekListener implements SeekBar.OnSeekBarChangeListener {

    private GestureThicknessPreference preference;

    GestureThicknessLandscapeSeekListener(GestureThicknessPreference preference) {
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
        // Progress is offset by 50, so 0 shows 50% and 70 shows 120%; only the label changes here,
        // and the value is not stored.
        int percent = (int) (100 * ((50 + progress) / 100f));
        preference.landscapeText.setText(String.valueOf(percent) + "%");
    }
}
