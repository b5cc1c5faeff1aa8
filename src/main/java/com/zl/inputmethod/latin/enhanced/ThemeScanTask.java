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

	   protected final Object doInBackground(Object ... aobj) {
	      return scanThemes();
	   }

	   protected final void onPostExecute(Object obj) {
	      Boolean result = ((Boolean) obj).booleanValue();
	      super.onPostExecute(((Boolean) result));
	      if (result.booleanValue()) {
	         themeList.populatePreferences();
	      }

	      themeList.dismissProgressDialog();
	      themeList.themesLoaded = false;
	   }

	   protected final void onPreExecute() {
	      super.onPreExecute();
	      if (!themeList.builtInThemes) {
	    	  themeList.dismissProgressDialog();
	         themeList.progressDialog = new ProgressDialog(themeList);
	         themeList.progressDialog.setMessage(themeList.getString(R.string.looking_for_keyboard_themes_on_your_device_));
	         themeList.progressDialog.show();
	      }

	   }

	   private Boolean scanThemes() {
	      if (!themeList.builtInThemes) {
	         themeList.themes.addAll(themeList.getGoKeyboardThemes());
	         List packageThemes = themeList.queryThemes("com.beautifulapps.superkeyboard.themes", 4);
	         if (packageThemes != null) {
	            Iterator packageIterator = packageThemes.iterator();

	            while(packageIterator.hasNext()) {
	               ThemeList.ThemeEntry entry = (ThemeList.ThemeEntry)packageIterator.next();
	               if (!themeList.themes.contains(entry)) {
	                  themeList.themes.add(entry);
	               }
	            }
	         }

	         List skinThemes = themeList.queryThemes("com.betterandroid.betterkeyboard.skins", 1);
	         if (skinThemes != null) {
	            Iterator skinIterator = skinThemes.iterator();

	            while(skinIterator.hasNext()) {
	               ThemeList.ThemeEntry entry = (ThemeList.ThemeEntry)skinIterator.next();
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
	      super.onPostExecute(((Boolean) result));
	      if (result.booleanValue()) {
	         themeList.populatePreferences();
	      }

	      themeList.dismissProgressDialog();
	      themeList.themesLoaded = false;
	   }
}
