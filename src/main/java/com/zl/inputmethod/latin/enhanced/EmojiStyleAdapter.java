/*
 * Adapter for EmojiStylePreference's choice dialog that adds a preview icon to each framework
 * single-choice row and checks the row whose value equals selectedStyle.
 */
package com.zl.inputmethod.latin.enhanced;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

/**
 *
 * rows of the emoji style dialog, each with the preview icon of its style
 */
final class EmojiStyleAdapter extends ArrayAdapter<CharSequence> {

    private EmojiStylePreference preference;
    private CharSequence[] values;

    EmojiStyleAdapter(EmojiStylePreference preference, CharSequence[] entries, CharSequence[] values) {
        super(preference.getContext(), android.R.layout.select_dialog_singlechoice, entries);
        this.preference = preference;
        this.values = values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView row = (CheckedTextView) super.getView(position, convertView, parent);
        // The icon set is picked by count: previewIcons when values has as many entries, otherwise
        // the iOS 6 set; one position indexes both values and the icons.
        int[] icons = values.length == EmojiStylePreference.previewIcons.length
                ? EmojiStylePreference.previewIcons : EmojiStylePreference.ios6PreviewIcons;
        row.setCompoundDrawablesWithIntrinsicBounds(icons[position], 0, 0, 0);
        // Compares text, so the check follows selectedStyle rather than the list's own selection
        // state.
        row.setChecked(values[position].toString().equals(preference.selectedStyle));
        return row;
    }
}
