/*
 * Validates and saves a text shortcut from the edit dialog. On invalid input it shows an error on
 * the field and leaves the dialog open. When the key and value pass, it deletes the edited entry,
 * if any, adds the new one and then closes the dialog.
 */
package com.zl.inputmethod.latin.enhanced;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zl.inputmethod.latin.R;

final class SaveShortcutListener implements View.OnClickListener {
    /**
     * Position of the entry being edited in the shortcut list. A negative value means a new
     * shortcut.
     */
    private final int index;
    private TextShortcuts shortcuts;
    private final EditText keyField;
    private final EditText valueField;
    private final AlertDialog dialog;

    SaveShortcutListener(TextShortcuts shortcuts, int index, EditText keyField, EditText valueField, AlertDialog dialog) {
        this.shortcuts = shortcuts;
        this.index = index;
        this.keyField = keyField;
        this.valueField = valueField;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        try {
            // Both fields are trimmed first, so a value made only of spaces counts as empty.
            String key = keyField.getText().toString().trim();
            String value = valueField.getText().toString().trim();
            // validate key and value

            if (TextUtils.isEmpty(key) || TextShortcuts.containsAny(key, shortcuts.wordSeparators)) {
                keyField.setError("no space or word separator character /_@([*&{)]}<>+=|.,!?");
                return;
            }

            if (TextUtils.isEmpty(value)) {
                valueField.setError(shortcuts.getString(R.string.shortcut_hint2));
                return;
            }

            // A key that passes the separator check can still be refused for starting with digits,
            // as matched by the screen's leadingDigitPattern.
            if (shortcuts.leadingDigitPattern.matcher(key).find()) {
                keyField.setError(shortcuts.getString(R.string.shortcut_cannot_begins_with_numbers));
                return;
            }

            if (index >= 0) {
                // The old entry is removed by its id before the new one is added, so editing
                // replaces the entry instead of adding a second one.
                TextShortcutsProvider.ShortcutsStore.deleteShortcut(shortcuts, shortcuts.shortcutList.get(index).id);
            }
            TextShortcutsProvider.ShortcutsStore.addShortcut(shortcuts, key, value);
            // The dialog closes only when every step succeeds. An exception is swallowed and
            // leaves it open.
            dialog.dismiss();
        } catch (Exception e) {
            // ignore
        }
    }
}
