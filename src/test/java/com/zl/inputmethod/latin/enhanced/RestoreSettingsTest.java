/*
 * Checks restoring settings from backup files kept in BackupManager.backupDir. setUp empties that
 * folder and sets pref_lang to "en", so every case starts from the same preferences and files.
 * restoreRow picks the restore entry from a row's context menu and confirms the dialog. A good
 * backup must be applied without its premium flag, and a cut-off file must change nothing and show
 * no toast. A zip passed as a VIEW intent's data must be unpacked into the folder and listed, but
 * an entry naming a parent path must not land outside it.
 */
package com.zl.inputmethod.latin.enhanced;

import static com.zl.inputmethod.latin.enhanced.TextShortcutsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ContextMenu;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zl.inputmethod.latin.BackupManager;
import com.zl.inputmethod.latin.LatinIME;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class RestoreSettingsTest {
	private SharedPreferences prefs;

	/**
	 * Writes the XML map form that SharedPreferences uses on disk. premium is always true, so a
	 * restore can be checked for not carrying it over.
	 */
	static String backup(String lang, int height, boolean vibrate) {
		return "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n"
				+ "    <string name=\"pref_lang\">" + lang + "</string>\n"
				+ "    <int name=\"pref_key_height\" value=\"" + height + "\" />\n"
				+ "    <boolean name=\"pref_vibrate\" value=\"" + vibrate + "\" />\n"
				+ "    <boolean name=\"premium\" value=\"true\" />\n</map>\n";
	}

	static void write(File file, String text) throws Exception {
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	@Before
	public void setUp() {
		// mkdirs comes first because listFiles returns null, not an empty array, for a folder that
		// does not exist.
		BackupManager.backupDir.mkdirs();
		for (File f : BackupManager.backupDir.listFiles()) {
			f.delete();
		}
		prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		// commit writes synchronously, so "en" is stored before any activity reads it.
		prefs.edit().putString("pref_lang", "en").commit();
	}

	private void restoreRow(RestoreSettings activity, int position) {
		// The view is null; position and id are both the row index, which is all the restore
		// handler is given.
		final ContextMenu.ContextMenuInfo info = new AdapterView.AdapterContextMenuInfo(null, position, position);
		// RoboMenuItem carries no menu info of its own, so getMenuInfo is overridden to hand the
		// row's info to onContextItemSelected.
		activity.onContextItemSelected(new RoboMenuItem(1) { // restore
			@Override
			public ContextMenu.ContextMenuInfo getMenuInfo() {
				return info;
			}
		});
		// Confirms the restore dialog, then idles the main looper so the work the confirmation
		// posted has run before preferences are read.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void listsBackupsAndRestoresOne() throws Exception {
		write(BackupManager.backupFileFor("1700000000000"), backup("de", 40, true));
		write(BackupManager.backupFileFor("1700000100000"), backup("fr", 55, false));
		// This file lacks the backup name pattern, so it must not be listed, leaving a count of 2.
		write(new File(BackupManager.backupDir, "notes.txt"), "not a backup");
		RestoreSettings activity = Robolectric.buildActivity(RestoreSettings.class).setup().get();
		assertEquals(2, activity.getListAdapter().getCount());
		TextView title = (TextView) activity.getListAdapter().getView(1, null, activity.getListView()).findViewById(android.R.id.title);
		// Row titles must not show the raw file name prefix.
		assertFalse(title.getText().toString().startsWith(BackupManager.backupFilePrefix));

		// newest first: row 1 is the older backup
		restoreRow(activity, 1);
		assertEquals("de", prefs.getString("pref_lang", null));
		assertEquals(40, prefs.getInt("pref_key_height", 0));
		assertTrue(prefs.getBoolean("pref_vibrate", false));
		// The backup carried premium=true, yet the restored preferences must not make the app
		// premium.
		assertFalse(LatinIME.isPremium(activity));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Kii Keyboard settings restored"));
	}

	@Test
	public void invalidBackupLeavesPreferences() throws Exception {
		// Cutting the text at 120 characters stops it partway through the map, leaving XML that is
		// not well formed.
		write(BackupManager.backupFileFor("1700000200000"), backup("de", 40, true).substring(0, 120));
		RestoreSettings activity = Robolectric.buildActivity(RestoreSettings.class).setup().get();
		restoreRow(activity, 0);
		assertEquals("en", prefs.getString("pref_lang", null));
		assertFalse(prefs.contains("pref_key_height"));
		// No toast at all means the success message was never shown.
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void zipIsUnpackedAndListed() throws Exception {
		// The zip lives in the cache folder, outside backupDir, so finding its entry in backupDir
		// shows it was unpacked.
		File zip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "backups.zip");
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		out.putNextEntry(new ZipEntry(BackupManager.backupFilePrefix + "1700000300000" + BackupManager.backupFileExt));
		out.write(backup("it", 50, true).getBytes(StandardCharsets.UTF_8));
		out.close();
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(zip));
		// The adapter is null until the activity has finished with the zip, so the check waits for
		// it.
		RestoreSettings activity = Robolectric.buildActivity(RestoreSettings.class, intent).setup().get();
		waitFor(() -> activity.getListAdapter() != null);
		assertEquals(1, activity.getListAdapter().getCount());
		// The entry's name becomes the unpacked backup's file name.
		assertTrue(BackupManager.backupFileFor("1700000300000").exists());

		// an entry naming a path above the backup folder: nothing lands outside it
		out = new ZipOutputStream(new FileOutputStream(zip));
		out.putNextEntry(new ZipEntry("../" + BackupManager.backupFilePrefix + "1700000400000" + BackupManager.backupFileExt));
		out.write(backup("es", 45, true).getBytes(StandardCharsets.UTF_8));
		out.close();
		RestoreSettings again = Robolectric.buildActivity(RestoreSettings.class, intent).setup().get();
		waitFor(() -> again.getListAdapter() != null);
		// "../" would resolve to the parent of backupDir, so that is where a stray file would
		// appear.
		assertFalse(new File(BackupManager.backupDir.getParentFile(), BackupManager.backupFilePrefix + "1700000400000" + BackupManager.backupFileExt).exists());
	}
}
