/*
 * Shows text shortcut entries as list rows using the shortcut_item layout. Each row shows only its
 * title, which is set from the entry's string form.
 */
package com.zl.inputmethod.latin.enhanced;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zl.inputmethod.latin.R;

import java.util.List;

final class TextShortcutsAdapter extends ArrayAdapter<TextShortcutsProvider.ShortcutsStore.ShortcutEntry> {
    private TextShortcuts shortcuts;

    TextShortcutsAdapter(TextShortcuts shortcuts, Context context, int textViewResourceId, List<TextShortcutsProvider.ShortcutsStore.ShortcutEntry> objects) {
        super(context, R.layout.shortcut_item, objects);
        this.shortcuts = shortcuts;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;

        // The summary view is hidden only when a row is first inflated. Recycled rows keep it
        // hidden, because no code here makes it visible again.
        if (row == null) {
            LayoutInflater inflater = shortcuts.getLayoutInflater();
            row = inflater.inflate(R.layout.shortcut_item, null);
            try {
                row.findViewById(android.R.id.summary).setVisibility(View.GONE);
            } catch (Exception e) {
                // should not occur
            }
        }

        TextShortcutsProvider.ShortcutsStore.ShortcutEntry shortcut = getItem(position);

        // The row shows whatever toString gives for the entry.
        String text1 = shortcut.toString();
        TextView t = (TextView) row.findViewById(android.R.id.title);
        t.setText(text1);

        return row;
    }

}
