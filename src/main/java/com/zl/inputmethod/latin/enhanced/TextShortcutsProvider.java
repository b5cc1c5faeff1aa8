package com.zl.inputmethod.latin.enhanced;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the user's text shortcuts (a key typed, the text it stands for).
 **/
public class TextShortcutsProvider extends ContentProvider {

	public static final String AUTHORITY = "com.zl.inputmethod.latin.shortcuts";
	private static final String DATABASE_NAME = "shortcuts.db";
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_SHORTCUTS = "shortcuts";
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_SHORTCUTS);
	public static final String KEY = "key";
	public static final String VALUE = "value";

	public static final class ShortcutsStore {

		public static final class ShortcutEntry {
			public long id;
			public String key;
			public String value;

			@Override
			public String toString() {
				return key + "  \u2192  " + value;
			}
		}

		private ShortcutsStore() {
		}

		/**
		 * sortOrder goes straight to SQL ORDER BY; null leaves the order to the database.
		 */
		public static List<ShortcutEntry> loadShortcuts(Context context, String sortOrder) {
			List<ShortcutEntry> shortcuts = new ArrayList<ShortcutEntry>();
			Cursor cursor = context.getContentResolver().query(CONTENT_URI,
					new String[] { BaseColumns._ID, KEY, VALUE }, null, null, sortOrder);
			try {
				while (cursor.moveToNext()) {
					ShortcutEntry entry = new ShortcutEntry();
					// Column indexes follow the projection order _id, key, value; change both
					// together.
					entry.id = cursor.getLong(0);
					entry.key = cursor.getString(1);
					entry.value = cursor.getString(2);
					shortcuts.add(entry);
				}
			} finally {
				// Closed in finally so the cursor is released even if a read throws.
				cursor.close();
			}
			return shortcuts;
		}

		public static void addShortcut(Context context, String key, String value) {
			ContentValues values = new ContentValues();
			values.put(KEY, key);
			values.put(VALUE, value);
			context.getContentResolver().insert(CONTENT_URI, values);
		}

		public static void deleteShortcut(Context context, long id) {
			context.getContentResolver().delete(ContentUris.withAppendedId(CONTENT_URI, id), null, null);
		}
	}

	private static final class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// AUTOINCREMENT never reuses an id, so sorting by _id is creation order even after
			// deletes.
			db.execSQL("CREATE TABLE " + TABLE_SHORTCUTS + " (" + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ KEY + " TEXT, " + VALUE + " TEXT);");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Any raise of DATABASE_VERSION deletes every saved shortcut.
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_SHORTCUTS);
			onCreate(db);
		}
	}

	private DatabaseHelper dbHelper;

	@Override
	public boolean onCreate() {
		dbHelper = new DatabaseHelper(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// The uri is ignored; every query reads the whole table under the given selection.
		return dbHelper.getReadableDatabase().query(TABLE_SHORTCUTS, projection, selection, selectionArgs, null, null,
				sortOrder);
	}

	@Override
	public String getType(Uri uri) {
		return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + TABLE_SHORTCUTS;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long rowId = dbHelper.getWritableDatabase().insert(TABLE_SHORTCUTS, null, values);
		// SQLiteDatabase.insert returns -1 on failure; the caller then gets null and no change is
		// notified.
		if (rowId < 0) {
			return null;
		}
		getContext().getContentResolver().notifyChange(CONTENT_URI, null);
		return ContentUris.withAppendedId(CONTENT_URI, rowId);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		if (uri.getPathSegments().size() > 1) {
			// A row uri such as .../shortcuts/7 replaces any passed selection with "_id=7".
			selection = BaseColumns._ID + "=" + ContentUris.parseId(uri);
		}
		int count = dbHelper.getWritableDatabase().delete(TABLE_SHORTCUTS, selection, selectionArgs);
		// Notifies even when nothing was deleted.
		getContext().getContentResolver().notifyChange(CONTENT_URI, null);
		return count;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		// The uri is not used here; only selection limits the rows, and a null selection updates
		// every row.
		int count = dbHelper.getWritableDatabase().update(TABLE_SHORTCUTS, values, selection, selectionArgs);
		getContext().getContentResolver().notifyChange(CONTENT_URI, null);
		return count;
	}
}
