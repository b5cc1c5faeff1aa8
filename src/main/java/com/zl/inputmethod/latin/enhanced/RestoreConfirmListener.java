/*
 * Restores settings from the chosen backup file once the user confirms. On success it shows a
 * toast, schedules the settings screen to reopen a moment later and restarts the keyboard.
 */
package com.zl.inputmethod.latin.enhanced;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.zl.inputmethod.latin.BackupManager;
import com.zl.inputmethod.latin.LatinIME;
import com.zl.inputmethod.latin.R;
import com.zl.inputmethod.latin.Settings;

import java.io.File;

final class RestoreConfirmListener implements DialogInterface.OnClickListener {
    private RestoreSettings settings;
    private final File backupFile;

    RestoreConfirmListener(RestoreSettings settings, File backupFile) {
        this.settings = settings;
        this.backupFile = backupFile;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // When the restore returns false, nothing further happens and no message is shown.
        boolean restored = BackupManager.restoreFromFile(settings, backupFile);
        if (restored) {
            Toast.makeText(settings, R.string.kii_keyboard_settings_restored_kii_keyboard_will_need_to_restart_once_, Toast.LENGTH_LONG).show();
            try {
                AlarmManager am = (AlarmManager) settings.getSystemService(Context.ALARM_SERVICE);
                Intent restart = new Intent(settings, Settings.class);
                // An RTC alarm is set 300 ms ahead with a pending intent for the Settings
                // activity.
                am.set(AlarmManager.RTC, System.currentTimeMillis() + 300, PendingIntent.getActivity(settings, 0, restart, 0));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even if scheduling the alarm threw, because that exception is only printed.
            LatinIME.restartKeyboard();
        }
    }
}
