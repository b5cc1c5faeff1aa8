/*
 * Picks out backup files by name, accepting a name only when it is non-empty and begins with the
 * backup prefix and ends with the backup extension.
 */
package com.zl.inputmethod.latin.enhanced;

import android.text.TextUtils;

import com.zl.inputmethod.latin.BackupManager;

import java.io.File;
import java.io.FilenameFilter;

final class BackupFileFilter implements FilenameFilter {
    private RestoreSettings settings;

    BackupFileFilter(RestoreSettings settings) {
        this.settings = settings;
    }

    @Override
    public final boolean accept(File dir, String filename) {
        // The directory argument is not consulted, so the match rests on the file name alone.
        return !TextUtils.isEmpty(filename) && filename.startsWith(BackupManager.backupFilePrefix) && filename.endsWith(BackupManager.backupFileExt);
    }

}
