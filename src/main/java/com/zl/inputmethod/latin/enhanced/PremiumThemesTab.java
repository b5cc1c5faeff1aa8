package com.zl.inputmethod.latin.enhanced;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Menu;
import android.widget.TabHost;

import com.zl.inputmethod.latin.R;

/**
 * The premium theme chooser: the installed themes and skins, and the theme download list.
 **/
public class PremiumThemesTab extends TabActivity {

	/**
	 * The themes tab starts ThemeList with this action; the download tab starts ThemeDownload with
	 * no action.
	 */
	static final String ACTION_PREMIUM_THEMES = "com.zl.inputmethod.latin.THEME_LIST_PREMIUM";

	LocalBroadcastManager broadcastManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tablayout);
		broadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
		TabHost tabHost = getTabHost();
		Intent themesIntent = new Intent(this, ThemeList.class).setAction(ACTION_PREMIUM_THEMES);
		tabHost.addTab(tabHost.newTabSpec("themes").setIndicator(getString(R.string.tab_themes))
				.setContent(themesIntent));
		tabHost.addTab(tabHost.newTabSpec("download").setIndicator(getString(R.string.tab_download))
				.setContent(new Intent(this, ThemeDownload.class)));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The refresh entry is offered in both tabs and is handled by RefreshThemeClickListener
		// for this activity.
		menu.add(R.string.refresh).setOnMenuItemClickListener(new RefreshThemeClickListener(this));
		return true;
	}
}
