/*
 * Content provider over one SQLite table of theme rows, each with an auto-numbered id and a text
 * column. Every operation ignores the URI path and acts on that table, passing projection,
 * selection and arguments straight to SQLiteDatabase. The helper opens the database lazily on the
 * first read or write.
 */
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

/**
 * Keeps the packages found to be CM10 keyboard themes, so that ThemeList scans the installed
 * packages for them only once.
 **/
public class Cm10ThemeProvider extends ContentProvider {

	public static final String AUTHORITY = "com.zl.inputmethod.latin.cm10themes";
	private static final String DATABASE_NAME = "cm10themes.db";
	/**
	 * Raising this makes onUpgrade drop the table and lose every stored row.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_THEMES = "themes";

	public static final class Themes implements BaseColumns {
		public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_THEMES);
		public static final String THEME = "theme";

		private Themes() {
		}
	}

	private static final class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + TABLE_THEMES + " (" + Themes._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ Themes.THEME + " TEXT);");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Upgrades rebuild the table empty instead of migrating rows.
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_THEMES);
			onCreate(db);
		}
	}

	private DatabaseHelper dbHelper;

	@Override
	public boolean onCreate() {
		// Only builds the helper; the database file is opened or created on the first
		// getReadableDatabase or getWritableDatabase call.
		dbHelper = new DatabaseHelper(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// No group-by or having clause; a null projection returns all columns.
		return dbHelper.getReadableDatabase().query(TABLE_THEMES, projection, selection, selectionArgs, null, null,
				sortOrder);
	}

	@Override
	public String getType(Uri uri) {
		// The same directory MIME type for every URI.
		return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + TABLE_THEMES;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long rowId = dbHelper.getWritableDatabase().insert(TABLE_THEMES, null, values);
		// SQLiteDatabase.insert returns -1 when the row could not be written; null then tells the
		// caller nothing was added.
		if (rowId < 0) {
			return null;
		}
		return ContentUris.withAppendedId(Themes.CONTENT_URI, rowId);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// A null selection deletes all rows; the count removed is returned.
		return dbHelper.getWritableDatabase().delete(TABLE_THEMES, selection, selectionArgs);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return dbHelper.getWritableDatabase().update(TABLE_THEMES, values, selection, selectionArgs);
	}
}
