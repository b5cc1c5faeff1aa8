/*
 * Scans for installed keyboard themes on a worker thread and then fills ThemeList's preferences.
 * onPreExecute shows a progress dialog unless builtInThemes is set, scanThemes appends entries
 * from several sources to themeList.themes, and onPostExecute populates the preferences, dismisses
 * the dialog and resets themesLoaded to false.
 */
package com.zl.inputmethod.latin.enhanced;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.zl.inputmethod.latin.R;

import java.util.Iterator;
import java.util.List;

final class ThemeScanTask  extends AsyncTask{
	
	private ThemeList themeList;

	   ThemeScanTask(ThemeList themeList) {
	      super();
	      this.themeList = themeList;
	   }

	   protected final Object doInBackground(Object ... params) {
	      return scanThemes();
	   }

	   protected final void onPostExecute(Object obj) {
	      Boolean result = (Boolean) obj;
	      super.onPostExecute(result);
	      if (result.booleanValue()) {
	         themeList.populatePreferences();
	      }

	      themeList.dismissProgressDialog();
	      // The flag is reset even when nothing was populated; ThemeListReceiver reloads on every
	      // broadcast while this flag is true.
	      themeList.themesLoaded = false;
	   }

	   protected final void onPreExecute() {
	      super.onPreExecute();
	      if (!themeList.builtInThemes) {
	    	  // The old dialog is dismissed first, since replacing progressDialog would otherwise
	    	  // leave it showing with no reference.
	    	  themeList.dismissProgressDialog();
	         themeList.progressDialog = new ProgressDialog(themeList);
	         themeList.progressDialog.setMessage(themeList.getString(R.string.looking_for_keyboard_themes_on_your_device_));
	         themeList.progressDialog.show();
	      }

	   }

	   /**
	    * Always returns true, and with builtInThemes set nothing is scanned; results are appended
	    * to themeList.themes, which is not cleared here.
	    */
	   private Boolean scanThemes() {
	      if (!themeList.builtInThemes) {
	         themeList.themes.addAll(themeList.getGoKeyboardThemes());
	         // Entries from these two queries are added only if not already present by equals, and
	         // a null result is skipped; the other sources are appended without that check, so
	         // duplicates from them are kept.
	         List superKeyboardThemes = themeList.queryThemes("com.beautifulapps.superkeyboard.themes", ThemeList.TYPE_SUPER_KEYBOARD);
	         if (superKeyboardThemes != null) {
	            Iterator superKeyboardIterator = superKeyboardThemes.iterator();

	            while(superKeyboardIterator.hasNext()) {
	               ThemeList.ThemeEntry entry = (ThemeList.ThemeEntry)superKeyboardIterator.next();
	               if (!themeList.themes.contains(entry)) {
	                  themeList.themes.add(entry);
	               }
	            }
	         }

	         List betterKeyboardThemes = themeList.queryThemes("com.betterandroid.betterkeyboard.skins", ThemeList.TYPE_BETTER_KEYBOARD);
	         if (betterKeyboardThemes != null) {
	            Iterator betterKeyboardIterator = betterKeyboardThemes.iterator();

	            while(betterKeyboardIterator.hasNext()) {
	               ThemeList.ThemeEntry entry = (ThemeList.ThemeEntry)betterKeyboardIterator.next();
	               if (!themeList.themes.contains(entry)) {
	                  themeList.themes.add(entry);
	               }
	            }
	         }

	         themeList.themes.addAll(themeList.getIkeypadThemes());
	         themeList.themes.addAll(themeList.getCm10Themes());
	         themeList.themes.addAll(themeList.getSkinThemes());
	         return Boolean.valueOf(true);
	      } else {
	         return Boolean.valueOf(true);
	      }
	   }

	   private void finishScan(Boolean result) {
	      super.onPostExecute(result);
	      if (result.booleanValue()) {
	         themeList.populatePreferences();
	      }

	      themeList.dismissProgressDialog();
	      themeList.themesLoaded = false;
	   }
}
