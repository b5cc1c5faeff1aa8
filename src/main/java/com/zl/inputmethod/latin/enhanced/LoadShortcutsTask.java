/*
 * Loads the text shortcuts in the background, sorted by the user's chosen order. On the UI thread
 * it then warns about any shortcut whose key contains a word separator and puts the list into the
 * screen's adapter. The spinner is shown before loading and hidden afterwards.
 */
package com.zl.inputmethod.latin.enhanced;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

final class LoadShortcutsTask extends AsyncTask<Object, Object, String> {
    private TextShortcuts shortcuts;

    LoadShortcutsTask(TextShortcuts shortcuts) {
        this.shortcuts = shortcuts;
    }

    @Override
    protected final String doInBackground(Object... params) {
        // Writes straight into the screen's shared list field, which onPostExecute and the adapter
        // read later.
        shortcuts.shortcutList = TextShortcutsProvider.ShortcutsStore.loadShortcuts(shortcuts, KeyboardPreferences.getTextShortcutsSortOrder(shortcuts.getApplicationContext()));
        return null;
    }

    @Override
    protected final void onPostExecute(String result) {
        super.onPostExecute(result);
        try {
            // collect shortcuts whose key contains a word separator
            List<TextShortcutsProvider.ShortcutsStore.ShortcutEntry> invalidShortcuts = new ArrayList<TextShortcutsProvider.ShortcutsStore.ShortcutEntry>();
            if (shortcuts.shortcutList != null) {
                for (TextShortcutsProvider.ShortcutsStore.ShortcutEntry entry : shortcuts.shortcutList) {
                    // The check skips a null list, so the adapter below may still be given null.
                    if (TextShortcuts.containsAny(entry.key, shortcuts.wordSeparators)) {
                        invalidShortcuts.add(entry);
                    }
                }
            }
            if (invalidShortcuts.size() > 0) {
                // The warning runs only when at least one bad key is found, and any exception here
                // is swallowed so that the list is still shown.
                shortcuts.showInvalidShortcuts(invalidShortcuts);
            }
        } catch (Exception e) {
            // ignore on purpose
        }
        // Runs after the warning attempt whatever its outcome, so the list and spinner update
        // every time.
        shortcuts.setListAdapter(shortcuts.createAdapter(shortcuts.shortcutList));
        shortcuts.setProgressBarIndeterminateVisibility(false);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        shortcuts.setProgressBarIndeterminateVisibility(true);
    }
}
