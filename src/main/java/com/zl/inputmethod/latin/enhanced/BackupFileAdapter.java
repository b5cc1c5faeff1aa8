/*
 * Shows backup files as list rows. Each row is titled with the backup's creation date and time
 * when the backup name parses as a number, and with the raw file name when it does not. Views come
 * from the shortcut_item layout, inflated through the RestoreSettings screen's inflater. A row's
 * summary shows where the backup sits, as a path relative to external storage.
 */
package com.zl.inputmethod.latin.enhanced;

import android.content.Context;
import android.os.Environment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zl.inputmethod.latin.BackupManager;
import com.zl.inputmethod.latin.R;

import java.io.File;
import java.util.Date;

final class BackupFileAdapter extends ArrayAdapter<File> {
    private RestoreSettings settings;

    BackupFileAdapter(RestoreSettings settings, Context context, int textViewResourceId, File[] objects) {
        super(context, R.layout.shortcut_item, objects);
        this.settings = settings;

    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;

        // A recycled row already has its views, so a new row is inflated only when the list
        // supplies none.
        if (row == null) {
            LayoutInflater inflater = settings.getLayoutInflater();
            row = inflater.inflate(R.layout.shortcut_item, null);
        }

        File backupFile = getItem(position);
        String text1 = backupFile.getName();

        try {
            // get nice name
            String backupName = RestoreSettings.getBackupName(backupFile);
            // If the backup path is shorter than the external storage path, substring throws, and
            // this inner catch leaves the summary as it was without spoiling the title.
            try {
                // show the path relative to external storage
                String externalStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
                File backupParent = BackupManager.backupFileFor(backupName);
                String relativePath = backupParent.getAbsolutePath().substring(externalStorageDir.length());
                ((TextView) row.findViewById(android.R.id.summary)).setText(relativePath);
            } catch (Exception e) {
                // ignore, the summary stays unset
            }

            // The backup name is read as epoch milliseconds, so a non-numeric name throws
            // NumberFormatException into the outer catch, and the title stays the file name.
            Date date = new Date(Long.parseLong(backupName));
            java.text.DateFormat dateFormat = DateFormat.getDateFormat(settings);
            java.text.DateFormat timeFormat = DateFormat.getTimeFormat(settings);
            // The date and the time use the device's formats from the settings context, joined by
            // two spaces.
            text1 = dateFormat.format(date) + "  " + timeFormat.format(date);
        } catch (Exception e) {
            // just use the filename if unable to format
        }

        ((TextView) row.findViewById(android.R.id.title)).setText(text1);

        return row;
    }
}
