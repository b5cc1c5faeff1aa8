/*
 * Callback contract for key events: press, committed code with touch coordinates, release, and
 * whole-text input, plus a shared no-op listener for holders that have no real receiver.
 */
package com.android.inputmethod.keyboard;

public interface KeyboardActionListener {

	public void onPressKey(int primaryCode, int flags);

	public void onCodeInput(int primaryCode, int x, int y, int flags);

	public void onReleaseKey(int primaryCode, boolean withSliding, int flags);

	public void onTextInput(CharSequence text);

	/**
	 * Has no state, so one instance can be shared by every holder.
	 */
	public static final KeyboardActionListener EMPTY_LISTENER = new KeyboardActionListener() {

		@Override
		public void onPressKey(int primaryCode, int flags) {
		}

		@Override
		public void onCodeInput(int primaryCode, int x, int y, int flags) {
		}

		@Override
		public void onReleaseKey(int primaryCode, boolean withSliding, int flags) {
		}

		@Override
		public void onTextInput(CharSequence text) {
		}
	};
}
