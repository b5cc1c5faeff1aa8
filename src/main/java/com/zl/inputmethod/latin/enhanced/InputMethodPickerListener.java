/*
 * When the dialog button is pressed, opens the system input-method picker, then sends message 0 to
 * the Setup screen's handler.
 */
package com.zl.inputmethod.latin.enhanced;

import android.content.DialogInterface;

final class InputMethodPickerListener implements DialogInterface.OnClickListener {
    private Setup setup;

    InputMethodPickerListener(Setup setup) {
        this.setup = setup;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        setup.inputMethodManager.showInputMethodPicker();
        // Message 0 goes out right after the picker is asked for, and whatever follows is up to
        // the handler.
        setup.handler.sendEmptyMessage(0);
    }
}
