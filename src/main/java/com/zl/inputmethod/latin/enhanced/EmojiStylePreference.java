/*
 * A list preference whose dialog uses an EmojiStyleAdapter and an EmojiStyleClickListener instead
 * of the default radio list. selectedStyle holds the current value. It is loaded or seeded in
 * onSetInitialValue, and persisted and shown as the summary only when the dialog closes
 * positively.
 */
package com.zl.inputmethod.latin.enhanced;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

import com.zl.inputmethod.latin.R;

public class EmojiStylePreference extends ListPreference {

	public EmojiStylePreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	static final int[] previewIcons = new int[] {
					R.drawable.emoji_preview_ios6, R.drawable.emoji_preview_android,R.drawable.emoji_preview_ios };
	static final int[] ios6PreviewIcons = new int[] {
					R.drawable.emoji_preview_ios6, R.drawable.emoji_preview_ios };
	/**
	 * "_ios6" matches the fallback passed to getPersistedString when nothing is stored yet.
	 */
	String selectedStyle = "_ios6";

	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
		if (restoreValue) {
			// With no restore, the XML default is written at once so later reads find a persisted
			// value.
			selectedStyle = getPersistedString("_ios6");
		} else {
			selectedStyle = (String) defaultValue;
			persistString(selectedStyle);
		}
		updateSummary();
	}

	final void updateSummary() {
		// An unknown value makes findIndexOfValue return -1 and the array access throw; the
		// exception is swallowed and the summary is left as it was.
		try {
			setSummary(getEntries()[findIndexOfValue(selectedStyle)]);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		CharSequence entries[] = getEntries();
		CharSequence entryValues[] = getEntryValues();

		// Both the adapter and the click listener receive this preference, together with the entry
		// labels and values read above.
		builder.setAdapter(new EmojiStyleAdapter(this, entries, entryValues),
				new EmojiStyleClickListener(this));
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		if (positiveResult) {
			persistString(selectedStyle);
			updateSummary();
		}
	}

}
