/*
 * Item click handler for the droid text list in DroidTextSettings.
 */
package com.zl.inputmethod.latin.enhanced;

import android.view.View;
import android.widget.AdapterView;

/**
 *
 * saves the droid text that was tapped
 */
final class DroidTextItemClickListener implements AdapterView.OnItemClickListener {

    private DroidTextSettings settings;

    DroidTextItemClickListener(DroidTextSettings droidTextSettings) {
        settings = droidTextSettings;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is stored as the index, so it only stays meaningful while the rows
        // keep their order.
        KeyboardPreferences.setDroidTextIndex(settings, position);
        // Closes the screen right after saving.
        settings.finish();
    }
}
