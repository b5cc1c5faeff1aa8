/*
 * Restores a backup in two phases. The whole XML is first parsed into a map, and only a fully
 * parsed file reaches the editor, so a broken file changes nothing. The tag name of each child of
 * map picks the value type, and all entries are then written through one editor commit.
 */
package com.zl.inputmethod.latin;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Backups of the keyboard settings: each one is the default SharedPreferences in Android's
 * XML map form (<map><string name=".."/>..</map>), named backupFilePrefix + time + backupFileExt.
 */
public final class BackupManager {
	public static final File backupDir = new File(Environment.getExternalStorageDirectory(), "KiiKeyboard/backup");
	public static final String backupFilePrefix = "kii_settings_";
	public static final String backupFileExt = ".xml";

	private BackupManager() {
	}

	public static File backupFileFor(String name) {
		return new File(backupDir, backupFilePrefix + name + backupFileExt);
	}

	/**
	 * writes the entries of the backup into the default preferences; false (and nothing written)
	 * when the file can't be read or parsed. The premium state is never taken from a backup.
	 */
	public static boolean restoreFromFile(Context context, File backupFile) {
		Map<String, Object> entries = new HashMap<String, Object>();
		InputStream in = null;
		try {
			in = new FileInputStream(backupFile);
			XmlPullParser parser = Xml.newPullParser();
			// A null encoding lets the parser take the encoding from the XML declaration.
			parser.setInput(in, null);
			parser.nextTag();
			// If the first tag is not map, require throws and the restore returns false.
			parser.require(XmlPullParser.START_TAG, null, "map");
			int event;
			while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
				// Only start tags are handled; text, end tags and the closing map pass by.
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				String tag = parser.getName();
				String name = parser.getAttributeValue(null, "name");
				String value = parser.getAttributeValue(null, "value");
				// A string's value is its element text, while the other scalar types carry it in
				// the value attribute; nextText also moves past the element's end tag.
				if ("string".equals(tag)) {
					entries.put(name, parser.nextText());
				} else if ("int".equals(tag)) {
					// For int and long, a missing or non-numeric value makes valueOf throw, which
					// fails the whole restore.
					entries.put(name, Integer.valueOf(value));
				} else if ("long".equals(tag)) {
					entries.put(name, Long.valueOf(value));
				} else if ("float".equals(tag)) {
					entries.put(name, Float.valueOf(value));
				} else if ("boolean".equals(tag)) {
					entries.put(name, Boolean.valueOf(value));
				} else if ("set".equals(tag)) {
					Set<String> set = new HashSet<String>();
					// Reads the set's children until the set's own end tag, so <set
					// name="s"><string>a</string><string>b</string></set> yields {a, b}.
					while ((event = parser.next()) != XmlPullParser.END_TAG || !"set".equals(parser.getName())) {
						if (event == XmlPullParser.START_TAG) {
							set.add(parser.nextText());
						}
					}
					entries.put(name, set);
				}
			}
		} catch (Exception e) {
			// Any failure, from opening the file to the last tag, returns false before anything is
			// written.
			return false;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (Exception e) {
			}
		}
		// Dropping these keys from the map leaves whatever the device already stores for them
		// untouched, because the editor never sees them.
		entries.remove("premium");
		entries.remove(Settings.PREF_PREMIUM_TRIAL_START);
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		// Entries are written over the current preferences without clearing them first, so keys
		// absent from the backup keep their values.
		for (Map.Entry<String, Object> entry : entries.entrySet()) {
			Object value = entry.getValue();
			if (value instanceof String) {
				editor.putString(entry.getKey(), (String) value);
			} else if (value instanceof Integer) {
				editor.putInt(entry.getKey(), (Integer) value);
			} else if (value instanceof Long) {
				editor.putLong(entry.getKey(), (Long) value);
			} else if (value instanceof Float) {
				editor.putFloat(entry.getKey(), (Float) value);
			} else if (value instanceof Boolean) {
				editor.putBoolean(entry.getKey(), (Boolean) value);
			} else {
				// Only the five scalar types and the set built above are ever put in the map, so
				// anything else here is that set.
				editor.putStringSet(entry.getKey(), (Set<String>) value);
			}
		}
		// commit writes synchronously, and its success becomes the method's result.
		return editor.commit();
	}
}
