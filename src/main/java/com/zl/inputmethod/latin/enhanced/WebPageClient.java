/*
 * Web view client that shows the activity's indeterminate title-bar progress while a page loads.
 * When the page finishes, it hides the progress and keeps the back button enabled only while the
 * WebView has an earlier page to go back to.
 */
package com.zl.inputmethod.latin.enhanced;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zl.inputmethod.latin.R;

final class WebPageClient extends WebViewClient {
    
    private WebActivity activity;
    
    WebPageClient(WebActivity webActivity) {
        activity = webActivity; 
    }
    
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.setProgressBarIndeterminateVisibility(true);
        
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.setProgressBarIndeterminateVisibility(false);
        // The activity's layout must contain R.id.back; otherwise findViewById returns null and
        // the next line throws.
        View btnBack = activity.findViewById(R.id.back); 
        btnBack.setEnabled(activity.webView.canGoBack());
        
    }

}
