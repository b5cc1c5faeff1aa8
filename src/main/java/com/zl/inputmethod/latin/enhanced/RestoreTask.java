/*
 * Unpacks a backup zip into the backup directory in the background. The spinner shows while it
 * runs. The backup list reloads afterwards, and a toast appears if unpacking failed.
 */
package com.zl.inputmethod.latin.enhanced;

import android.os.AsyncTask;
import android.widget.Toast;

import com.zl.inputmethod.latin.BackupManager;
import com.zl.inputmethod.latin.ZipUnpacker;

import java.io.File;

final class RestoreTask extends AsyncTask<File, Object, Boolean> {
    private RestoreSettings settings;

    RestoreTask(RestoreSettings settings) {
        this.settings = settings;
    }

    @Override
    protected final Boolean doInBackground(File... backupFile) {
        try {
            // Only the first file passed to execute is used, and any exception, including an empty
            // argument array, counts as a failure.
            new ZipUnpacker(backupFile[0], BackupManager.backupDir).unpack();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    protected final void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        settings.setProgressBarIndeterminateVisibility(false);
        if (!result) {
            Toast.makeText(settings, "Restore failed", Toast.LENGTH_SHORT).show();
        }
        // Reloads after success and after failure alike, so the list always reflects the
        // directory's current contents.
        settings.loadBackupList();
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        settings.setProgressBarIndeterminateVisibility(true);
    }
}
