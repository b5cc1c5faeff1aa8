/*
 * Watches shortcut data for changes and makes the TextShortcuts screen refresh on each one, with
 * callbacks delivered through the given handler.
 */
package com.zl.inputmethod.latin.enhanced;

import android.database.ContentObserver;
import android.os.Handler;

final class ShortcutsObserver extends ContentObserver {
    private TextShortcuts shortcuts;

    ShortcutsObserver(TextShortcuts shortcuts, Handler handler) {
        super(handler);
        this.shortcuts = shortcuts;
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // The screen refreshes on every change, including changes the app made itself.
        shortcuts.refresh();
    }
}
