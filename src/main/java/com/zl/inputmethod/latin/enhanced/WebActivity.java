/*
 * Sets up a WebView with its own page client and long-click listener, wires the back and close
 * buttons to their listeners, and loads the intent's data string.
 */
package com.zl.inputmethod.latin.enhanced;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import com.zl.inputmethod.latin.R;

/**
 *
 * shows the web page given as the intent's data
 */
public class WebActivity extends Activity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which would otherwise throw.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.web_activity);
        webView = (WebView) findViewById(R.id.webView);
        webView.setWebViewClient(new WebPageClient(this));
        webView.setOnLongClickListener(new WebLongClickListener(this));
        findViewById(R.id.back).setOnClickListener(new WebBackClickListener(this));
        findViewById(R.id.close).setOnClickListener(new WebCloseClickListener(this));
        webView.loadUrl(getIntent().getDataString());
    }
}
