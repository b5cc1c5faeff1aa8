package com.android.inputmethod.latin.utils;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * a handler on the main looper that holds its owner weakly
 */
public class ImeHandler extends Handler {
	private final WeakReference<Object> owner;

	public ImeHandler(Object owner) {
		super(Looper.getMainLooper());
		this.owner = new WeakReference<Object>(owner);
	}

	public Object getOuterInstance() {
		return owner.get();
	}
}
