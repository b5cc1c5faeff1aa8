/*
 * Handles the back button of the web screen: it steps the activity's WebView back through its
 * history, and when there is no earlier page it finishes the activity.
 */
package com.zl.inputmethod.latin.enhanced;

import android.view.View;

/**
 *
 * click listener for the go back button
 */
final class WebBackClickListener implements View.OnClickListener {

    private WebActivity activity;
    
    WebBackClickListener(WebActivity webActivity) {
        activity = webActivity;
    }
    
    @Override
    public void onClick(View v) {
        if (activity.webView.canGoBack())
            activity.webView.goBack();
        else
            activity.finish();
    }
    
}
