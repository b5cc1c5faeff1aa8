/*
 * Edits the int "gesture_level" in the default shared preferences with one SeekBar, which starts
 * at the stored value or 5. The positive button saves the bar's progress, the neutral button
 * writes 5 directly, and cancel leaves the stored value alone.
 */
package com.zl.inputmethod.latin.enhanced;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.DialogPreference;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import com.zl.inputmethod.latin.R;
import com.zl.inputmethod.latin.Utils;

public class GestureSensitivityPreference extends DialogPreference {
  /**
   * Set in onBindDialogView; onDialogClosed reads it, so it relies on the dialog having been bound
   * first.
   */
  private SeekBar seekBar;

  public GestureSensitivityPreference(Context context, AttributeSet attrs) {
    super(context, attrs);

    Resources res = context.getResources();

    setDialogLayoutResource(R.layout.gesture_sensitivity_dialog);

    setPositiveButtonText(Utils.getStringOrDefault(res, android.R.string.ok, "OK"));
    setNegativeButtonText(Utils.getStringOrDefault(res, android.R.string.cancel, "Cancel"));
  }

  @Override
  protected void onBindDialogView(View v) {
    super.onBindDialogView(v);

    seekBar = (SeekBar) v.findViewById(R.id.seekbar1);
    int value =
        PreferenceManager.getDefaultSharedPreferences(getContext()).getInt(
            "gesture_level", 5);
    seekBar.setProgress(value);
  }

  @Override
  protected void onDialogClosed(boolean positiveResult) {
    // positiveResult is true only for the positive button, so a neutral-button reset to 5 is not
    // overwritten by the bar's value here.
    if (positiveResult) {
      saveLevel(seekBar.getProgress());
    }
  }

  private void saveLevel(int level) {
    SharedPreferences.Editor editor =
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
    editor.putInt("gesture_level", level);
    // commit writes synchronously before returning.
    editor.commit();
  }

  @Override
  protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
    super.onPrepareDialogBuilder(builder);
    // Passing this as the listener routes the neutral click to onClick below; the label reuses the
    // key_preview_popup_dismiss_default_delay string.
    builder.setNeutralButton(R.string.key_preview_popup_dismiss_default_delay, this);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // super records the clicked button first; then the neutral case resets the level.
    super.onClick(dialog, which);
    if (which == DialogInterface.BUTTON_NEUTRAL) {
      saveLevel(5);
    }
  }
}
