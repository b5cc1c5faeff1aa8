package com.zl.inputmethod.latin.enhanced;

import android.text.TextUtils;

import com.zl.inputmethod.latin.BackupManager2;

import java.io.File;
import java.io.FilenameFilter;

final class BackupFileFilter implements FilenameFilter {
    private RestoreSettings settings;

    BackupFileFilter(RestoreSettings settings) {
        this.settings = settings;
    }

    @Override
    public final boolean accept(File dir, String filename) {
        return !TextUtils.isEmpty(filename) && filename.startsWith(BackupManager2.backupFilePrefix) && filename.endsWith(BackupManager2.backupFileExt);
    }

}
