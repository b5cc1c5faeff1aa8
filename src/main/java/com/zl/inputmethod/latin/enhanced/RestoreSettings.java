package com.zl.inputmethod.latin.enhanced;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;

import com.zl.inputmethod.latin.BackupManager;
import com.zl.inputmethod.latin.R;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

public class RestoreSettings extends ListActivity {
	private static final int MENU_RESTORE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before getListView() below, which sets the content view; window features cannot
		// be requested after that.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		super.onCreate(savedInstanceState);
		getListView().setOnItemClickListener(new RestoreSettingsItemClickListener(this));
		registerForContextMenu(getListView());
		Uri data = getIntent().getData();
		// Only a data path ending in ".zip" goes to RestoreTask; no data, or any other path, just
		// lists the backups already in the folder.
		if (data != null && data.getPath() != null && data.getPath().endsWith(".zip")) {
			// a zip of backups: unpack it into the backup folder first
			new RestoreTask(this).execute(new File(data.getPath()));
		} else {
			loadBackupList();
		}
	}

	final void loadBackupList() {
		File[] backupFiles = BackupManager.backupDir.listFiles(new BackupFileFilter(this));
		// listFiles returns null when the folder is missing or unreadable; an empty array gives an
		// empty list instead.
		if (backupFiles == null) {
			backupFiles = new File[0];
		}
		// newest first
		Arrays.sort(backupFiles, Collections.reverseOrder());
		setListAdapter(new BackupFileAdapter(this, this, R.layout.shortcut_item, backupFiles));
	}

	static String getBackupName(File backupFile) {
		String name = backupFile.getName();
		// Assumes the name starts with the prefix and ends with the extension. For example, prefix
		// + "X" + extension gives "X"; a shorter name makes substring throw.
		return name.substring(BackupManager.backupFilePrefix.length(), name.length() - BackupManager.backupFileExt.length());
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.add(0, MENU_RESTORE, 0, R.string.restore);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		if (item.getItemId() == MENU_RESTORE) {
			int index = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;
			File backupFile = (File) getListAdapter().getItem(index);
			// The restore runs only from the confirm button; cancel just closes the dialog.
			new AlertDialog.Builder(this).setMessage(R.string.restore_confirm)
					.setPositiveButton(R.string.restore, new RestoreConfirmListener(this, backupFile))
					.setNegativeButton(android.R.string.cancel, null).show();
			return true;
		}
		return super.onContextItemSelected(item);
	}
}
