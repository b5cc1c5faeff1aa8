/*
 * Shows a single-choice list, in dialog style on newer platforms, built from the droid_text string
 * array. Clicks go to DroidTextItemClickListener. Each start checks and scrolls to the index
 * stored in KeyboardPreferences, and the activity finishes when it stops.
 */
package com.zl.inputmethod.latin.enhanced;

import android.app.ListActivity;
import android.os.Build;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import com.zl.inputmethod.latin.R;

public class DroidTextSettings extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate so it applies when the window is set up.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			setTheme(android.R.style.Theme_Holo_Dialog);
		super.onCreate(savedInstanceState);
		getListView().setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		setListAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_single_choice,
				getResources().getStringArray(R.array.droid_text)));
		getListView().setItemsCanFocus(false);
		getListView().setOnItemClickListener(new DroidTextItemClickListener(this));
	}

	@Override
	protected void onStart() {
		super.onStart();
		// A stored index that fails to load or doesn't fit the list is ignored, which leaves no
		// item checked.
		try {
			int value = KeyboardPreferences.getDroidTextIndex(this);
			getListView().setItemChecked(value, true);
			getListView().setSelection(value);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		finish();
	}
}
