/*
 * Handles a menu click on the premium themes tab: shows a short toast and broadcasts
 * ThemeList.REFRESH_ACTION through the tab's broadcast manager so the theme list reloads.
 */
package com.zl.inputmethod.latin.enhanced;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.Toast;

final class RefreshThemeClickListener implements MenuItem.OnMenuItemClickListener {
	
	private PremiumThemesTab tab;
	
	RefreshThemeClickListener(PremiumThemesTab tab) {
		this.tab = tab;
	}

	 @Override
	 public final boolean onMenuItemClick(final MenuItem item) {
		 Toast.makeText(tab, "refreshing theme list...", Toast.LENGTH_SHORT).show();
		     tab.broadcastManager.sendBroadcast(new Intent(ThemeList.REFRESH_ACTION));
		 // Returning true tells the menu framework the click was consumed.
		 return true;
	 }
}
