package com.zl.inputmethod.latin.enhanced;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.preference.PreferenceManager;

/**
 * The saved keyboard theme (see KeyboardPreferences.saveTheme): its drawables and colours by
 * resource name, from the theme package, or from the SD-card skin for type 7.
 **/
public class KeyboardTheme {

	private static final int TYPE_SKINS = 7;
	// the type the built-in themes are saved with
	private static final int TYPE_BUILT_IN = 4;
	// the colour of a name the theme does not give
	private static final int NO_COLOR = -1;

	private final Context context;
	private final String packageName;
	private final int type;
	private Resources resources;
	private SkinLoader skinLoader;

	public KeyboardTheme(Context context) {
		this.context = context;
		packageName = KeyboardPreferences.getThemePackageName(context);
		// Without a saved type, the theme is treated as built-in.
		type = PreferenceManager.getDefaultSharedPreferences(context).getInt("theme_type", TYPE_BUILT_IN);
		if (type == TYPE_SKINS) {
			SkinLoader loader = new SkinLoader(packageName);
			// skinLoader stays null when the skin fails to load, which isBuiltIn then reports.
			if (loader.loadSkin(context))
				skinLoader = loader;
		} else {
			try {
				// If the package is not installed, resources stays null. Lookups then give null or
				// NO_COLOR instead of throwing.
				resources = context.getPackageManager().getResourcesForApplication(packageName);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public boolean isBuiltIn() {
		// a skin that does not load, or a theme package that is not installed, leaves the built-in look
		return KeyboardPreferences.isThemeDefaultPackage(context) || (skinLoader == null && resources == null);
	}

	public int getType() {
		return type;
	}

	public Drawable getDrawable(String name) {
		if (skinLoader != null) {
			// the skin holds its key images as normal/pressed and normal_alt/pressed_alt
			if ("btn_keyboard_key".equals(name))
				return getSkinKey("normal", "pressed");
			if ("btn_keyboard_key_alt".equals(name))
				return getSkinKey("normal_alt", "pressed_alt");
			return skinLoader.getDrawable(name);
		}
		int id = getIdentifier(name, "drawable");
		return id == 0 ? null : resources.getDrawable(id);
	}

	public boolean hasDrawable(String name) {
		if (skinLoader != null) {
			// Goes through getDrawable so that the two key names mapped to skin images count as
			// present.
			return getDrawable(name) != null;
		}
		return getIdentifier(name, "drawable") != 0;
	}

	// a key of its own for each caller: the pressed image while pressed, else the normal one
	private Drawable getSkinKey(String normalName, String pressedName) {
		Drawable normal = skinLoader.getDrawable(normalName);
		if (normal == null)
			return null;
		Drawable pressed = skinLoader.getDrawable(pressedName);
		StateListDrawable key = new StateListDrawable();
		if (pressed != null)
			key.addState(new int[] { android.R.attr.state_pressed }, pressed.getConstantState().newDrawable());
		// A StateListDrawable uses the first state that fits, so the empty state must be added
		// last as the fallback.
		key.addState(new int[0], normal.getConstantState().newDrawable());
		return key;
	}

	public int getColor(String name) {
		if (skinLoader != null) {
			return skinLoader.getTextColor(name);
		}
		int id = getIdentifier(name, "color");
		return id == 0 ? NO_COLOR : resources.getColor(id);
	}

	private int getIdentifier(String name, String defType) {
		// 0 means "not found", and is also returned when no theme resources are loaded.
		return resources == null ? 0 : resources.getIdentifier(name, defType, packageName);
	}
}
