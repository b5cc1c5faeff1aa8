/*
 * A dialog click handler that does nothing. The constructor argument is not kept.
 */
package com.zl.inputmethod.latin.enhanced;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {

    NoOpClickListener(TextShortcuts shortcuts) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }
}
