/*
 * Lists FAQ entries through a FaqAdapter built from the faq and faqvalues string arrays. A footer
 * button labelled with changelog_show_full hands its clicks to FaqLinkClickListener. The activity
 * finishes when it stops, and the action bar's home item finishes it as well.
 */
package com.zl.inputmethod.latin.enhanced;

import android.app.ListActivity;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import com.android.inputmethod.compat.HoneycombCompatUtils;
import com.zl.inputmethod.latin.R;

public class FAQ extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			setTheme(android.R.style.Theme_Holo);
			HoneycombCompatUtils.setupActionBar(this);
		}
		Button b = (Button) getLayoutInflater().inflate(R.layout.button, null);
		b.setOnClickListener(new FaqLinkClickListener(this));
		b.setText(getString(R.string.changelog_show_full));
		// The footer is added before the adapter is set, since older list views accept footers
		// only in that order.
		getListView().addFooterView(b);
		String[] faq = getResources().getStringArray(R.array.faq);
		String[] values = getResources().getStringArray(R.array.faqvalues);
		getListView().setAdapter(
				new FaqAdapter(this, this,
						android.R.layout.simple_list_item_1, faq, faq, values));
	}

	@Override
	protected void onStop() {
		super.onStop();
		finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home item closes the screen; every other item goes to the default handling.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}
}
