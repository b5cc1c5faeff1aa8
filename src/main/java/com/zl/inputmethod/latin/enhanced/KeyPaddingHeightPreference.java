/*
 * Edits the portrait and landscape padding-height ints "phportrait" and "phlandscape" in the
 * default shared preferences with two SeekBars in paddingheight_dialog. Unlike the other dialogs,
 * the defaults are asymmetric: 100 for portrait and 0 for landscape. Each bar's seek listener
 * receives this preference and can reach the package-private labels. The positive button saves
 * both bars, the neutral button restores 100 and 0, and every save stores a random UUID under
 * "keyheight".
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
import android.widget.TextView;

import com.zl.inputmethod.latin.R;
import com.zl.inputmethod.latin.Utils;

import java.util.UUID;

public class KeyPaddingHeightPreference extends DialogPreference {
  private SeekBar portraitSeekBar;
  private SeekBar landscapeSeekBar;
  /**
   * The same keys are read when the dialog is bound and written by savePaddingHeight.
   */
  private static String portraitKey = "phportrait";
  private static String landscapeKey = "phlandscape";
  /**
   * Package-private so the seek listeners can reach them; assigned only in onBindDialogView.
   */
  TextView portraitText;
  TextView landscapeText;

  public KeyPaddingHeightPreference(Context context, AttributeSet attrs) {
    super(context, attrs);

    Resources res = context.getResources();

    setDialogLayoutResource(R.layout.paddingheight_dialog);

    setPositiveButtonText(Utils.getStringOrDefault(res, android.R.string.ok, "OK"));
    setNegativeButtonText(Utils.getStringOrDefault(res, android.R.string.cancel, "Cancel"));
  }

  @Override
  protected void onBindDialogView(View v) {
    super.onBindDialogView(v);

    portraitSeekBar = (SeekBar) v.findViewById(R.id.seekbar1);
    landscapeSeekBar = (SeekBar) v.findViewById(R.id.seekbar2);
    portraitText = (TextView) v.findViewById(R.id.ptxt);
    landscapeText = (TextView) v.findViewById(R.id.ltxt);

    portraitSeekBar.setOnSeekBarChangeListener(new KeyPaddingHeightPortraitSeekListener(this));
    landscapeSeekBar.setOnSeekBarChangeListener(new KeyPaddingHeightLandscapeSeekListener(this));
    SharedPreferences pr = PreferenceManager.getDefaultSharedPreferences(getContext());
    // With no stored values the portrait bar starts at 100 and the landscape bar at 0, the same
    // pair the neutral button restores.
    portraitSeekBar.setProgress(pr.getInt(portraitKey, 100));
    landscapeSeekBar.setProgress(pr.getInt(landscapeKey, 0));
  }

  @Override
  protected void onDialogClosed(boolean positiveResult) {
    // A neutral close gives false here, so its 100 and 0 reset is not replaced by the bar values.
    if (positiveResult) {
      savePaddingHeight(portraitSeekBar.getProgress(), landscapeSeekBar.getProgress());
    }
  }

  private void savePaddingHeight(int portrait, int landscape) {
    SharedPreferences.Editor editor =
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
    editor.putInt(portraitKey, portrait);
    editor.putInt(landscapeKey, landscape);
    // The random string is new on each save, so "keyheight" changes even when both padding values
    // are the same.
    editor.putString("keyheight", UUID.randomUUID().toString());
    editor.commit();
  }

  @Override
  protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
    super.onPrepareDialogBuilder(builder);
    builder.setNeutralButton(R.string.key_preview_popup_dismiss_default_delay, this);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    super.onClick(dialog, which);
    // The neutral reset must use the same 100 and 0 as the read defaults above, or a reset would
    // not match a fresh install.
    if (which == DialogInterface.BUTTON_NEUTRAL) {
      savePaddingHeight(100, 0);
    }
  }
}
