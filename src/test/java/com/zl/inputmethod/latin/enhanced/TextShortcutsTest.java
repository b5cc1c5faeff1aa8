/*
 * Checks the text shortcut list backed by TextShortcutsProvider. The list loads in the background,
 * so waitFor idles the main looper and polls a condition; ThemeDownloadTest and
 * RestoreSettingsTest import it too. rows() reads each row's title from the adapter, stored()
 * reads key=value pairs straight from the provider, and save() fills and confirms the add dialog.
 * The cases cover adding then deleting by context menu, refusing bad input with a field error, and
 * a sort order kept in KeyboardPreferences across a reopened activity.
 */
package com.zl.inputmethod.latin.enhanced;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Looper;
import android.view.ContextMenu;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.zl.inputmethod.latin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class TextShortcutsTest {
	private TextShortcuts activity;

	/**
	 * Up to 1000 rounds of idle, check, then a 10 ms sleep, about ten seconds plus idle time
	 * before failing. The sleep gives background threads time to post their results.
	 */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			Thread.sleep(10);
		}
		throw new AssertionError("timed out");
	}

	@Before
	public void setUp() throws Exception {
		activity = Robolectric.buildActivity(TextShortcuts.class).setup().get();
		// The adapter stays null until the first load is delivered.
		waitFor(() -> activity.getListAdapter() != null);
	}

	private List<String> rows() {
		List<String> rows = new ArrayList<String>();
		ListAdapter adapter = activity.getListAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// A null convertView builds a fresh row view for each position.
			rows.add(((TextView) adapter.getView(i, null, activity.getListView()).findViewById(android.R.id.title)).getText().toString());
		}
		return rows;
	}

	private List<String> stored() {
		List<String> stored = new ArrayList<String>();
		// Sorted by _id, so stored() shows the provider's rows in their own order, untouched by
		// the screen's sort.
		Cursor c = activity.getContentResolver().query(TextShortcutsProvider.CONTENT_URI, null, null, null, "_id");
		while (c.moveToNext()) {
			stored.add(c.getString(c.getColumnIndex("key")) + "=" + c.getString(c.getColumnIndex("value")));
		}
		c.close();
		return stored;
	}

	private AlertDialog save(String key, String value) {
		// Item 1 of the options menu opens the add dialog.
		shadowOf(activity).clickMenuItem(1); // add
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.shortcut_key)).setText(key);
		((EditText) dialog.findViewById(R.id.shortcut_value)).setText(value);
		// The dialog is returned because it stays open on refused input, so callers can read its
		// field errors.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		return dialog;
	}

	@Test
	public void addThenDeleteThroughContextMenu() throws Exception {
		// Valid input must close the dialog.
		assertTrue(!save("brb", "be right back").isShowing());
		save("omw", "on my way");
		waitFor(() -> activity.getListAdapter().getCount() == 2);
		// Row titles join key and value with two spaces, a right arrow (U+2192) and two spaces.
		assertEquals(Arrays.asList("brb  \u2192  be right back", "omw  \u2192  on my way"), rows());
		assertEquals(Arrays.asList("brb=be right back", "omw=on my way"), stored());

		// Row 0 is brb, so deleting it must leave only omw in the provider.
		final ContextMenu.ContextMenuInfo info = new AdapterView.AdapterContextMenuInfo(null, 0, 0);
		activity.onContextItemSelected(new RoboMenuItem(5) { // delete
			@Override
			public ContextMenu.ContextMenuInfo getMenuInfo() {
				return info;
			}
		});
		waitFor(() -> activity.getListAdapter().getCount() == 1);
		assertEquals(Arrays.asList("omw=on my way"), stored());
	}

	@Test
	public void invalidShortcutsAreRefused() throws Exception {
		String separatorError = "no space or word separator character /_@([*&{)]}<>+=|.,!?";
		// Each case is key, value and the expected error. A space in the key and an empty key both
		// get the separator message.
		String[][] cases = { { "b b", "text", separatorError }, { "", "text", separatorError },
				{ "9am", "text", activity.getString(R.string.shortcut_cannot_begins_with_numbers) },
				{ "omw", "", "Enter the text of the shortcut" } };
		for (String[] c : cases) {
			AlertDialog dialog = save(c[0], c[1]);
			assertTrue(dialog.isShowing());
			// An empty value puts the error on the value field; every other case puts it on the
			// key field.
			int field = c[1].isEmpty() ? R.id.shortcut_value : R.id.shortcut_key;
			assertEquals(c[2], ((EditText) dialog.findViewById(field)).getError().toString());
			// Dismissed so the next save opens a fresh dialog that getLatestAlertDialog returns.
			dialog.dismiss();
		}
		shadowOf(Looper.getMainLooper()).idle();
		// Idles the looper before counting, so a store posted to it would already show.
		assertEquals(0, stored().size());
	}

	@Test
	public void sortOrderIsSavedAndApplied() throws Exception {
		// Added straight through the store, bypassing the dialog; omw goes in first, so it leads
		// the default order checked below.
		TextShortcutsProvider.ShortcutsStore.addShortcut(activity, "omw", "on my way");
		TextShortcutsProvider.ShortcutsStore.addShortcut(activity, "brb", "be right back");
		waitFor(() -> activity.getListAdapter().getCount() == 2);
		assertTrue(rows().get(0).startsWith("omw"));

		// Item 2 of the options menu sorts by key, which must bring brb to the top and save "key"
		// as the order.
		shadowOf(activity).clickMenuItem(2); // sort by key
		waitFor(() -> rows().get(0).startsWith("brb"));
		assertEquals("key", KeyboardPreferences.getTextShortcutsSortOrder(activity));

		// A fresh activity must read the saved order and list brb first.
		TextShortcuts reopened = Robolectric.buildActivity(TextShortcuts.class).setup().get();
		waitFor(() -> reopened.getListAdapter() != null);
		assertEquals("brb", reopened.shortcutList.get(0).key);
	}
}
