package com.android.inputmethod.latin.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.zl.inputmethod.latin.R;

/**
 * Default keyboard size from the display metrics: the full screen width, and a height taken from
 * the configured dimension times a scale, capped at half the screen height.
 */
public final class ResourceUtils {
	/** the keyboard takes at most this part of the screen height */
	private static final float MAX_KEYBOARD_HEIGHT_FRACTION = 0.5f;

	private ResourceUtils() {
	}

	public static int getDefaultKeyboardWidth(Resources res) {
		return res.getDisplayMetrics().widthPixels;
	}

	public static int getDefaultKeyboardHeight(Resources res, float scale) {
		DisplayMetrics dm = res.getDisplayMetrics();
		float height = res.getDimension(R.dimen.config_default_keyboard_height) * scale;
		// Example: a 300 px dimension with scale 1.5 on an 800 px screen gives min(450, 400) =
		// 400.
		return (int) Math.min(height, dm.heightPixels * MAX_KEYBOARD_HEIGHT_FRACTION);
	}
}
