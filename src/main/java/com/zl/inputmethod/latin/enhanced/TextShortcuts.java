package com.zl.inputmethod.latin.enhanced;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.zl.inputmethod.latin.R;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Lists the provider's text shortcuts. The observer registered below hears every provider change.
 */
public class TextShortcuts extends ListActivity {
	private static final int MENU_ADD = 1;
	private static final int MENU_SORT_BY_KEY = 2;
	private static final int MENU_SORT_BY_DATE = 3;
	private static final int MENU_EDIT = 4;
	private static final int MENU_DELETE = 5;
	private static final String SORT_BY_KEY = "key";
	private static final String SORT_BY_DATE = "_id";

	List<TextShortcutsProvider.ShortcutsStore.ShortcutEntry> shortcutList;
	String wordSeparators = " \t\n/_@([*&{)]}<>+=|.,!?;:\"";
	/**
	 * Matches text whose first character is a digit.
	 */
	Pattern leadingDigitPattern = Pattern.compile("^\\d");
	private ShortcutsObserver shortcutsObserver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		super.onCreate(savedInstanceState);
		getListView().setOnItemClickListener(new TextShortcutsItemClickListener(this));
		registerForContextMenu(getListView());
		shortcutsObserver = new ShortcutsObserver(this, new Handler());
		// The provider notifies CONTENT_URI after every insert, update and delete, so this
		// observer hears each change.
		getContentResolver().registerContentObserver(TextShortcutsProvider.CONTENT_URI, true, shortcutsObserver);
		refresh();
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate; otherwise the resolver keeps a reference to
		// this activity.
		getContentResolver().unregisterContentObserver(shortcutsObserver);
		super.onDestroy();
	}

	/**
	 * True if text holds any one character of chars; an empty chars gives false. For example, "a
	 * b" with " \t" gives true.
	 */
	static boolean containsAny(String text, String chars) {
		for (int i = 0; i < chars.length(); i++) {
			if (text.indexOf(chars.charAt(i)) >= 0) {
				return true;
			}
		}
		return false;
	}

	ListAdapter createAdapter(List<TextShortcutsProvider.ShortcutsStore.ShortcutEntry> shortcuts) {
		return new TextShortcutsAdapter(this, this, R.layout.shortcut_item, shortcuts);
	}

	void showInvalidShortcuts(List<TextShortcutsProvider.ShortcutsStore.ShortcutEntry> invalidShortcuts) {
		StringBuilder message = new StringBuilder(getString(R.string.invalid_shortcuts));
		for (TextShortcutsProvider.ShortcutsStore.ShortcutEntry entry : invalidShortcuts) {
			message.append("\n").append(entry.key);
		}
		new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, new NoOpClickListener(this)).show();
	}

	/**
	 * Loads on a background task. The menus and dialog index shortcutList by list position, so it
	 * must match the order the adapter shows.
	 */
	final void refresh() {
		new LoadShortcutsTask(this).execute();
	}

	private void showShortcutDialog(int index) {
		View view = getLayoutInflater().inflate(R.layout.shortcut_dialog, null);
		EditText keyField = (EditText) view.findViewById(R.id.shortcut_key);
		EditText valueField = (EditText) view.findViewById(R.id.shortcut_value);
		// -1 means add with empty fields; a list position means edit that entry.
		if (index >= 0) {
			keyField.setText(shortcutList.get(index).key);
			valueField.setText(shortcutList.get(index).value);
		}
		AlertDialog dialog = new AlertDialog.Builder(this).setTitle(index >= 0 ? R.string.edit_shortcut : R.string.add_shortcut)
				.setView(view).setPositiveButton(android.R.string.ok, null).setNegativeButton(android.R.string.cancel, null).create();
		dialog.show();
		// getButton returns null until the dialog is shown. Replacing the button's listener keeps
		// the dialog open unless the listener dismisses it.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new SaveShortcutListener(this, index, keyField, valueField, dialog));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, MENU_ADD, 0, R.string.add_shortcut);
		menu.add(0, MENU_SORT_BY_KEY, 0, R.string.sort_by_key);
		menu.add(0, MENU_SORT_BY_DATE, 0, R.string.sort_by_date);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case MENU_ADD:
			showShortcutDialog(-1);
			return true;
		case MENU_SORT_BY_KEY:
			// The sort order is a column name used as the SQL ORDER BY; "_id" gives creation
			// order.
			KeyboardPreferences.setTextShortcutsSortOrder(this, SORT_BY_KEY);
			refresh();
			return true;
		case MENU_SORT_BY_DATE:
			KeyboardPreferences.setTextShortcutsSortOrder(this, SORT_BY_DATE);
			refresh();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		int index = ((AdapterView.AdapterContextMenuInfo) menuInfo).position;
		menu.setHeaderTitle(shortcutList.get(index).key);
		menu.add(0, MENU_EDIT, 0, R.string.edit);
		menu.add(0, MENU_DELETE, 0, R.string.delete);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		int index = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;
		switch (item.getItemId()) {
		case MENU_EDIT:
			showShortcutDialog(index);
			return true;
		case MENU_DELETE:
			// Deletes by row id; the list is refreshed through the provider's change notification,
			// not here.
			TextShortcutsProvider.ShortcutsStore.deleteShortcut(this, shortcutList.get(index).id);
			return true;
		}
		return super.onContextItemSelected(item);
	}
}
