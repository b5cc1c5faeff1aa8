/*
 * Drives the FAQ list through its adapter's own row views. Tapping row 1 must open a dialog whose
 * message is entry 1 of faqvalues. Tapping the last row must start WebActivity with the changelog
 * URL as its data. That same intent then builds WebActivity, whose web view must have loaded the
 * URL and whose back button finishes it.
 */
package com.zl.inputmethod.latin.enhanced;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zl.inputmethod.latin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FAQTest {

    @Test
    public void rowShowsAnswerAndFooterOpensChangelog() {
        FAQ faq = Robolectric.buildActivity(FAQ.class).setup().get();
        ListView list = faq.getListView();
        ListAdapter adapter = list.getAdapter();
        // A null convertView makes the adapter inflate a fresh row, and performClick fires that
        // row's own click listener rather than the ListView's item listener.
        adapter.getView(1, null, list).performClick();
        AlertDialog answer = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(faq.getResources().getStringArray(R.array.faqvalues)[1],
                ((TextView) answer.findViewById(android.R.id.message)).getText().toString());

        // getCount() - 1 is the last row, the changelog footer.
        adapter.getView(adapter.getCount() - 1, null, list).performClick();
        Intent started = shadowOf(faq).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(FaqLinkClickListener.CHANGELOG_URL, started.getDataString());

        // The captured intent is fed back in, so WebActivity reads the URL exactly as the FAQ
        // packed it.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, started).setup().get();
        assertEquals(FaqLinkClickListener.CHANGELOG_URL, shadowOf(web.webView).getLastLoadedUrl());
        web.findViewById(R.id.back).performClick();
        assertTrue(web.isFinishing());
    }
}
