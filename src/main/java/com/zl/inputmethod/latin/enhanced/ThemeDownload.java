/*
 * A list screen of keyboard themes. The list adapter wraps shownThemes directly. A
 * ThemeDownloadTask is started on creation with this activity and a new Random. Tapping a row
 * opens that entry's url with a view intent, and onStop dismisses any progress dialog still
 * showing.
 */
package com.zl.inputmethod.latin.enhanced;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zl.inputmethod.latin.R;
import com.zl.inputmethod.latin.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

public class ThemeDownload extends ListActivity {
	// "Neon - Kii Keyboard Theme" -> "Neon"
	static final Pattern REDUNDANT_NAME_PATTERN = Pattern.compile("(?i)\\s*[-:|]?\\s*(for\\s+)?(kii\\s+)?keyboard(\\s+(theme|skin))?\\s*$");
	// "\u2605 Neon" -> "Neon"
	static final Pattern NAME_DECORATION_PATTERN = Pattern.compile("^[^\\p{L}\\p{N}]+");
	/**
	 * Its url is null, so onListItemClick ignores taps on this row, while the footer entry opens a
	 * store search.
	 */
	static final DownloadedTheme HEADER_ENTRY = new DownloadedTheme("Tap a theme to get it from the store", null);
	static final DownloadedTheme FOOTER_ENTRY = new DownloadedTheme("Search the store for more themes",
			"market://search?q=kii%20keyboard%20theme");

	final List allThemes = new ArrayList();
	/**
	 * The adapter holds this same list, so the positions passed to onListItemClick index into it,
	 * and the adapter needs notifying after the list changes.
	 */
	final List shownThemes = new ArrayList();
	private ProgressDialog progressDialog = null;

	static final class DownloadedTheme {
		String name;
		String url;
		String packageName;
		boolean installed;

		DownloadedTheme() {
		}

		DownloadedTheme(String name, String url) {
			this.name = name;
			this.url = url;
		}

		@Override
		public String toString() {
			// ArrayAdapter shows each item's toString, so installed themes get the suffix in their
			// row text.
			return installed ? name + " (installed)" : name;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, shownThemes));
		new ThemeDownloadTask(this, new Random()).execute();
	}

	@Override
	protected void onStop() {
		super.onStop();
		dismissProgressDialog();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		DownloadedTheme theme = (DownloadedTheme) shownThemes.get(position);
		if (theme.url != null) {
			Utils.startActivitySafely(this, new Intent(Intent.ACTION_VIEW, Uri.parse(theme.url)));
		}
	}

	final void showProgressDialog() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.downloading_theme_list));
		progressDialog.show();
	}

	final void dismissProgressDialog() {
		// Any exception from dismiss is swallowed, so a dialog whose window is already gone cannot
		// crash onStop.
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		} catch (Exception e) {
		}
	}
}
