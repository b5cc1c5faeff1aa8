/*
 * Closes the web screen on click by finishing its activity, whatever the WebView's history holds.
 */
package com.zl.inputmethod.latin.enhanced;

import android.view.View;

/**
 *
 * click listener that closes the web activity
 */
final class WebCloseClickListener implements View.OnClickListener {

    private WebActivity activity;
    
    WebCloseClickListener(WebActivity webActivity) {
        activity = webActivity;
    }
        
    @Override
    public void onClick(View v) {
        activity.finish();
    }
    
}
