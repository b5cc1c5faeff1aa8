/*
 * Reloads ThemeList's themes when a broadcast names a package that belongs to a listed theme.
 */
package com.zl.inputmethod.latin.enhanced;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.Iterator;

final class ThemeListReceiver extends BroadcastReceiver {
	
	   private ThemeList themeList;

	   ThemeListReceiver(ThemeList themeList) {
	      this.themeList = themeList;
	   }

	   @Override
	   public final void onReceive(Context context, Intent intent) {
	      // Any exception during the lookup or the reload is swallowed.
	      try {
	         String pkgName = intent.getStringExtra("PACKAGE");
	         // With themesLoaded set, or with no "PACKAGE" extra, the reload happens without
	         // checking the package.
	         if (themeList.themesLoaded || TextUtils.isEmpty(pkgName)) {
	        	 themeList.loadThemes();
	            return;
	         }

	         // reload only when the changed package is one of the listed themes
	         Iterator iterator = themeList.themes.iterator();

	         ThemeList.ThemeEntry themeEntry = null;
	         // Stops at the first entry whose appInfo.packageName equals pkgName; reaching the end
	         // without a match returns without reloading.
	         do {
	            if (!iterator.hasNext()) {
	               return;
	            }

	            themeEntry = (ThemeList.ThemeEntry) iterator.next();
	         } while (!pkgName.equals(themeEntry.appInfo.packageName));
	         themeList.loadThemes();
	      } catch (Exception e) {
	    	  
	      }
	   }
}
