/*
 * Accepts file names ending in ".zip"; the match is case-sensitive, so "THEME.ZIP" is rejected,
 * and the directory argument is ignored.
 */
package com.zl.inputmethod.latin.enhanced;

import java.io.File;
import java.io.FilenameFilter;

final class ZipFileFilter implements FilenameFilter {
	   private ThemeList themeList;

	   ZipFileFilter(ThemeList themeList) {
	   }

	   @Override
	   public final boolean accept(File file, String name) {
	      return name.endsWith(".zip");
	   }
}
