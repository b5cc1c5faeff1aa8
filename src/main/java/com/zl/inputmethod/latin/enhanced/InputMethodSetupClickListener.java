/*
 * Opens the Setup activity unless this app's input method is both enabled and the current default;
 * otherwise the click does nothing visible.
 */
package com.zl.inputmethod.latin.enhanced;

import android.content.Intent;
import android.preference.Preference;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import java.util.Iterator;
import java.util.List;

final class InputMethodSetupClickListener implements Preference.OnPreferenceClickListener {
	
	private ThemeList themeList;
	
	   InputMethodSetupClickListener (ThemeList themeList) {
	      this.themeList = themeList;
	   }

	public boolean onPreferenceClick(Preference preference) {
	      // Every enabled input method is compared by package name with this app, and the loop
	      // keeps going after a match.
	      List<InputMethodInfo> enabledMethods = ((InputMethodManager)this.themeList.getSystemService("input_method")).getEnabledInputMethodList();
	      boolean enabled = false;
	      Iterator<InputMethodInfo> iterator = enabledMethods.iterator();

	      while(iterator.hasNext()) {
	         InputMethodInfo info = iterator.next();
	         if(this.themeList.getPackageName().equals(info.getPackageName())) {
	            enabled = true;
	         }
	      }

	      if(!enabled) {
	         Intent setupIntent = new Intent(this.themeList, Setup.class);
	         this.themeList.startActivity(setupIntent);
	      } else {
	         try {
	            // The secure setting holds the default input method's id, which begins with its
	            // package name; a null value also leads to Setup.
	            String defaultMethod = Settings.Secure.getString(this.themeList.getContentResolver(), "default_input_method");
	            if(defaultMethod == null || !defaultMethod.startsWith(this.themeList.getPackageName())) {
	               Intent setupIntent = new Intent(this.themeList, Setup.class);
	               this.themeList.startActivity(setupIntent);
	            }
	         } catch (Exception e) {
	            // A failed settings read is only logged, and Setup is not opened in that case.
	            e.printStackTrace();
	         }
	      }

	      // Returning true marks the click as handled.
	      return true;
	   }
}
