/*
 * Scans every installed package and records each one whose name starts with PACK_PREFIX as a
 * dictionary pack, taking the rest of the name as its language; for example, PACK_PREFIX + "de_DE"
 * gives de_DE.
 */
package com.zl.inputmethod.latin;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.android.inputmethod.compat.DictionaryPacks;
import com.android.inputmethod.compat.DictionaryPackInfo;

import java.util.ArrayList;
import java.util.List;

public final class DictionaryRefresher {
	public static final String PACK_PREFIX = "com.zl.dictionary.jelly.";

	private DictionaryRefresher() {
	}

	/**
	 * fills DictionaryPacks with the dictionary packs that are installed
	 */
	public static void refresh(Context context) {
		List<DictionaryPackInfo> infos = new ArrayList<DictionaryPackInfo>();
		for (PackageInfo pi : context.getPackageManager().getInstalledPackages(0)) {
			if (pi.packageName.startsWith(PACK_PREFIX)) {
				infos.add(new DictionaryPackInfo(pi.packageName.substring(PACK_PREFIX.length()),
						R.string.dictionary_pack_name));
			}
		}
		// getInstance returns null until DictionaryPacks.initialize has run, so that call must
		// come first; the new list replaces the previous one.
		DictionaryPacks.getInstance().setPackInfos(infos);
	}
}
