/*
 * Opens the TextShortcuts screen's context menu for the tapped shortcut row, so that any action on
 * a shortcut goes through that menu.
 */
package com.zl.inputmethod.latin.enhanced;

import android.view.View;
import android.widget.AdapterView;

final class TextShortcutsItemClickListener implements AdapterView.OnItemClickListener {
    private TextShortcuts shortcuts;

    TextShortcutsItemClickListener(TextShortcuts shortcuts) {
        this.shortcuts = shortcuts;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View row, int index, long id) {
        shortcuts.openContextMenu(row);
    }
}
