/*
 * Keeps one process-wide list of dictionary pack descriptions, which setPackInfos replaces as a
 * whole. getInstance returns null until initialize has run.
 */
package com.android.inputmethod.compat;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * holds the dictionary packs found installed (filled by DictionaryRefresher)
 */
public final class DictionaryPacks {
	private static DictionaryPacks instance;

	private final List<DictionaryPackInfo> packInfos = new ArrayList<DictionaryPackInfo>();

	private DictionaryPacks() {
	}

	public static synchronized void initialize(Context context) {
		if (instance == null) {
			instance = new DictionaryPacks();
		}
	}

	public static synchronized DictionaryPacks getInstance() {
		return instance;
	}

	public synchronized List<DictionaryPackInfo> getPackInfos() {
		// Hands out a copy, so a caller's edits don't reach the held list, and a later
		// setPackInfos doesn't change a list already returned.
		return new ArrayList<DictionaryPackInfo>(packInfos);
	}

	public synchronized void setPackInfos(List<DictionaryPackInfo> infos) {
		// Replaces rather than merges: packs that are not in infos are dropped.
		packInfos.clear();
		packInfos.addAll(infos);
	}
}
