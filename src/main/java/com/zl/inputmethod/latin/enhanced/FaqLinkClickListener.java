/*
 * Opens the changelog page inside the app's WebActivity, passing the address as the intent's data.
 */
package com.zl.inputmethod.latin.enhanced;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 *
 * click listener of the FAQ footer: shows the full changelog
 */
final class FaqLinkClickListener implements View.OnClickListener {

    static final String CHANGELOG_URL = "https://downloads.example/home/changelog.html";

    private FAQ faq;

    FaqLinkClickListener(FAQ faq) {
        this.faq = faq;
    }

    @Override
    public void onClick(View v) {
        // The intent is explicit, so only WebActivity receives it, not an outside browser.
        faq.startActivity(new Intent(faq, WebActivity.class).setData(Uri.parse(CHANGELOG_URL)));
    }
}
