/*
 * Opens the RestoreSettings screen's context menu for the tapped backup row, so that any action on
 * a backup goes through that menu.
 */
package com.zl.inputmethod.latin.enhanced;

import android.view.View;
import android.widget.AdapterView;

final class RestoreSettingsItemClickListener implements AdapterView.OnItemClickListener {

    private RestoreSettings settings;

    RestoreSettingsItemClickListener(RestoreSettings settings) {
        this.settings = settings;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View row, int index, long id) {
        settings.openContextMenu(row);
    }
}
