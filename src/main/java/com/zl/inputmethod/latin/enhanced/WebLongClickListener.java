/*
 * Long-click listener that consumes every long press by returning true, so no other long-press
 * handling runs.
 */
package com.zl.inputmethod.latin.enhanced;

import android.view.View;

final class WebLongClickListener implements View.OnLongClickListener {
    
    private WebActivity activity;
    
    WebLongClickListener(WebActivity webActivity) {
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
