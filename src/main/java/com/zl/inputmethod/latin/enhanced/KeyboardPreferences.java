/*
 * Static read and write helpers over the app's default SharedPreferences, so callers never handle
 * keys or defaults directly. Most methods fetch the preferences through PreferenceManager for the
 * given Context and then either read one key with a fixed default or write through an Editor with
 * commit or the compat apply helper. Several sizing getters choose a landscape or portrait key
 * from the current resource configuration. They turn a stored integer percentage into a float
 * scale. The class holds no instance state; the public key constants let other code name the same
 * entries.
 */
package com.zl.inputmethod.latin.enhanced;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.android.inputmethod.compat.SharedPreferencesCompat;
import com.zl.inputmethod.latin.DisplayStyleSettings;
import com.zl.inputmethod.latin.R;
import com.zl.inputmethod.latin.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

public final class KeyboardPreferences {
	
	private static String layoutSymbol2 = "symbol2";
	private static String layoutSymbol3 = "symbol3";
	private static String layoutEmoji = "emoji";
	
	/**
	 * Key under which the text shortcut sort order is stored; read and written only by the two
	 * sort order methods at the end of the class.
	 */
	private static String sortOrderPref = "pref_text_shortcuts_sort_order";
	
	
	private static long buildTimestamp = 1361248685541l;
	
	private static boolean debug = false;
	private static boolean debugVerbose = false;

	
	/**
	 * Defaults to true, so the icon shows until the preference is explicitly stored as false.
	 */
	public static boolean shouldShowSetupWizardIcon(final SharedPreferences prefs) {
	        return prefs.getBoolean("pref_show_setup_wizard_icon", true);
	}
	
	/**
	 * Joins the list into one comma-separated string under "emoji_history". Entries must not
	 * contain a comma, because loadEmojiHistory splits on commas and would break such an entry
	 * into two.
	 */
	public static void saveEmojiHistory(Context context,List<String> newHistory) {
		// A null or empty list returns before anything is written, so this method never clears the
		// stored history; the previous value stays.
		if(newHistory==null || newHistory.size()==0)return;
		// Any exception from the preference calls is swallowed, so a failed save is silent to the
		// caller.
		try {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			Editor editor = prefs.edit();
			String hist = TextUtils.join(",",newHistory);
			editor.putString("emoji_history", hist);
			SharedPreferencesCompat.apply(editor);
		} catch (Exception e) {}
	}
	
	/**
	 * Reverses saveEmojiHistory: a stored "a,b" yields [a, b] in a LinkedList the caller may
	 * modify. With nothing stored, the empty default splits into an empty array and gives an empty
	 * list.
	 */
	public static List<String> loadEmojiHistory(SharedPreferences prefs){
		List<String> list = null;
		try {
			String[] strArray = TextUtils.split(prefs.getString("emoji_history", ""), ",");
			list = new LinkedList<String>(Arrays.asList(strArray));
		} catch (Exception e) {
			// The fallback is an immutable empty list, so unlike the normal result it rejects
			// additions.
			list = Collections.emptyList();
		}
		return list;
	}
	
	/**
	 * Uses a synchronous commit, so isFontScanFinished returns true as soon as this method
	 * returns.
	 */
	public static void markFontScanFinished(Context context,boolean val) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putBoolean("font_scan_finished", true);
		editor.commit();
	}
	
	/**
	 * Stays false until markFontScanFinished has been called.
	 */
	public static boolean isFontScanFinished(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("font_scan_finished", false);
	}
	
	/**
	 * Package name, theme type and layout are put on one editor and committed together, so the
	 * three entries change as a group.
	 */
	public static void saveTheme(Context context,String appName,int type,String layoutType) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putString("theme_pname", appName);
		editor.putInt("theme_type", type);
		editor.putString("pref_keyboard_layout_20110916", layoutType);
		editor.commit();
	}
	
	/**
	 * Reads the same key with the same "0" default as getKeyboardLayoutOrDefault, so both methods
	 * return identical values.
	 */
	public static String getKeyboardLayout(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getString("pref_keyboard_layout_20110916", "0");
	}
	
	public static String getThemePackageName(Context context) {
		// Falls back to this app's own package name, so with no theme saved isThemeDefaultPackage
		// returns true.
		return PreferenceManager.getDefaultSharedPreferences(context).getString("theme_pname", context.getPackageName());
	}
	
	public static String getKeyboardLayoutOrDefault(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getString("pref_keyboard_layout_20110916", "0");
	}
	
	public static boolean isDefaultKeyboardLayout(Context context) {
		String layoutType = getKeyboardLayoutOrDefault(context);
		// Both "0" and "1" count as default, and an absent value counts too through the "0"
		// default.
		return "1".equals(layoutType) || "0".equals(layoutType);
	}
	
	public static boolean isThemeDefaultPackage(Context context) {
		return context.getPackageName().equals(getThemePackageName(context));
		
	}
	
	private final static String CUSTOM_COLOR_ENABLED = "pref_custom_color";
	public final static String SPECIAL_CUSTOM_COLOR_GROUP = "special_custom_color_refresh";
	
	/**
	 * Turns custom color off and stores a fresh random UUID under SPECIAL_CUSTOM_COLOR_GROUP. The
	 * new UUID makes that entry's value differ on every call, even when custom color was already
	 * off.
	 */
	public static void resetCustomColor(Context context,boolean enabled) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putBoolean(CUSTOM_COLOR_ENABLED, false);
		editor.putString(SPECIAL_CUSTOM_COLOR_GROUP, UUID.randomUUID().toString());
		editor.commit();
	}
	
	public static boolean isCustomColorEnabled(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean(CUSTOM_COLOR_ENABLED, false);
	}
	
	public static void saveFont(Context context,String appName,String fontPath) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		Editor editor = prefs.edit();
		editor.putString("font_pname", appName);
		editor.putString("font_path", fontPath);
		editor.commit();
	}
	
	/**
	 * Builds a typeface from the stored font_pname and font_path pair, and returns null when
	 * either is empty or loading fails.
	 */
	public static Typeface loadCustomTypeface(Context context) {
		Typeface ret = null;
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		String fontPname = prefs.getString("font_pname", "");
		String fontPath = prefs.getString("font_path", "");
		
		if(TextUtils.isEmpty(fontPname) || TextUtils.isEmpty(fontPath))return ret;
		
		// The marker "file" means fontPath is a filesystem path handed to Utils. A load exception
		// is printed and null is returned.
		if("file".equals(fontPname)){//font from a file path
			try {
				ret = Utils.loadTypefaceFromFile(fontPath);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return ret;
		}
		
		// Otherwise fontPname is taken as a package name. Its assets are opened through the
		// package manager and fontPath is read as an asset path inside them; a missing package or
		// asset leaves null.
		try {
			AssetManager asset = null;
			asset = context.getPackageManager().getResourcesForApplication(fontPname).getAssets();
			ret = Typeface.createFromAsset(asset, fontPath);
		} catch (Exception e) {
		}
		
		return ret;
	}
	
	public static final String HARD_KEYBOARD_IGNORE_ENABLED = "ignore_hard_kb";
	private static boolean isHardKeyboardIgnored(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	        return prefs.getBoolean(HARD_KEYBOARD_IGNORE_ENABLED, false);
	}
	
	public static final String HIDE_KEYBOARD_IN_PORTRAIT = "hide_in_portrait";
	private static boolean isHiddenInPortrait(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	        return prefs.getBoolean(HIDE_KEYBOARD_IN_PORTRAIT, false);
	}
	
	public static final String SPACE_SWIPE_GESTURE_ENABLED = "space_swipe_gesture";
	/**
	 * Both space-bar gestures below default to enabled when nothing is stored.
	 */
	public static boolean isSpaceSwipeGestureEnabled(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	        return prefs.getBoolean(SPACE_SWIPE_GESTURE_ENABLED, true);
	}
	
	public static final String SPACE_DELETE_GESTURE_ENABLED = "space_delete_gesture";
	public static boolean isSpaceDeleteGestureEnabled(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	        return prefs.getBoolean(SPACE_DELETE_GESTURE_ENABLED, true);
	}
	
	public static final String ALPHA_PREF = "alpha";
	public static final String TEXT_ALPHA_PREF = "txt_alpha";
	public static final String BG_ALPHA_PREF = "bg_alpha";
	public static final String OUTLINE_ALPHA_PREF = "outline_alpha";
	public static final String SECONDARY_COLOR_PREF = "s_color";
	/**
	 * The alpha getters default to 255, except outline alpha, which defaults to 0; the setters
	 * that follow write with a synchronous commit.
	 */
	@SuppressWarnings("unused")
	private static int getAlpha(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	        return prefs.getInt(ALPHA_PREF, 255);
	}
	@SuppressWarnings("unused")
	private static int getBgAlpha(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	        return prefs.getInt(BG_ALPHA_PREF, 255);
	}
	@SuppressWarnings("unused")
	private static int getTextAlpha(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	        return prefs.getInt(TEXT_ALPHA_PREF, 255);
	}
	@SuppressWarnings("unused")
	private static int getOutlineAlpha(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	        return prefs.getInt(OUTLINE_ALPHA_PREF, 0);
	}
	@SuppressWarnings("unused")
	private static void setAlpha(Context context,int value) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	        prefs.edit().putInt(ALPHA_PREF, value).commit();
	}
	@SuppressWarnings("unused")
	private static void setSecondaryColor(Context context,int value) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	        prefs.edit().putInt(SECONDARY_COLOR_PREF, value).commit();
	}
	
	@SuppressWarnings("unused")
	private static void setBgAlpha(Context context,int value) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	        prefs.edit().putInt(BG_ALPHA_PREF, value).commit();
	}
	
	@SuppressWarnings("unused")
	private static void setTextAlpha(Context context,int value) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	        prefs.edit().putInt(TEXT_ALPHA_PREF, value).commit();
	}
	
	@SuppressWarnings("unused")
	private static void setOutlineAlpha(Context context,int value) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	        prefs.edit().putInt(OUTLINE_ALPHA_PREF, value).commit();
	}
	
	public static final String ENABLE_GESTURE = "enable_gesture";
	@SuppressWarnings("unused")
	private static boolean isGestureEnabledPrefs(SharedPreferences prefs) {
	        return prefs.getBoolean(ENABLE_GESTURE, false);
	}
	
	private static boolean isGestureEnabled(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	        return prefs.getBoolean(ENABLE_GESTURE, false);
	}
	/**
	 * The direction getters default to "none", except right, which defaults to "symbol". The Pref
	 * variants below read the same keys and defaults from a given SharedPreferences instead of a
	 * Context.
	 */
	private static String getGestureLeft(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	        return prefs.getString("gesture_left", "none");
	}
	
	private static String getGestureRight(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	        return prefs.getString("gesture_right", "symbol");
	}
	
	private static String getGestureUp(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	        return prefs.getString("gesture_up", "none");
	}
	
	private static String getGestureDown(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	        return prefs.getString("gesture_down", "none");
	}
	
	private static String getGestureLeftPref(SharedPreferences prefs) {
	        return prefs.getString("gesture_left", "none");
	}
	
	private static String getGestureRightPref(SharedPreferences prefs) {
	        return prefs.getString("gesture_right", "symbol");
	}
	
	private static String getGestureUpPref(SharedPreferences prefs) {
	        return prefs.getString("gesture_up", "none");
	}
	
	private static String getGestureDownPref(SharedPreferences prefs) {
	        return prefs.getString("gesture_down", "none");
	}
	
	/**
	 * Also serves as the default value returned for DEFAULT_VIEW.
	 */
	private static String layoutQwerty = "qwerty";
	public static final String DEFAULT_VIEW = "default_view";
	private static String getDefaultView(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	        return prefs.getString(DEFAULT_VIEW, layoutQwerty);
	}
	
	private static String layoutCqwerty = "cqwerty";
	private static String layoutT9 = "t9";
	private static String layoutDpad = "dpad";
	
	private static String noneSlideAction = "none";
	private static String voiceSlideAction = "voice";
	private static String nextLangSlideAction = "nextlang";
	private static String prevLangSlideAction = "prevlang";
	private static String secondarySlideAction = "secondary";
	private static String shiftSlideAction = "shift";
	private static String symbolSlideAction = "symbol";
	private static String dismissSlideAction = "dismiss";
	private static String backspaceSlideAction = "backspace";
	private static String deleteWordSlideAction = "deleteword";
	private static String rightSlideAction = "right";
	private static String leftSlideAction = "left";
	private static String upSlideAction = "up";
	private static String downSlideAction = "down";
	private static String spaceSlideAction = "space";
	private static String dpadSlideAction = "dpad";
	private static String smileySlideAction = "smiley";
	private static String numberSlideAction = "number";
	
	public static final String NO_ICON_EFFECT = "no_icon";
	private static boolean hasNoIcon(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	        return prefs.getBoolean(NO_ICON_EFFECT, false);
	}
	
	@SuppressWarnings("unused")
	private static boolean isNonQwertyView(String view) {
		return !layoutQwerty.equals(view);
	}
	
	
	private static boolean isT9View(String view) {
		return layoutT9.equals(view);
	}
	
	public static final String SECONDARY_VIEW = "secondary_view";
	/**
	 * Falls back to the "cqwerty" layout string when no secondary view is stored.
	 */
	private static String getSecondaryView(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	        return prefs.getString(SECONDARY_VIEW, layoutCqwerty);
	}
	
	public static final String KEY_GAP_LANDSCAPE_PREF = "kgaplandscape";
	public static final String KEY_GAP_PREF = "kgapportrait";
	
	/**
	 * The key is chosen from the current resource configuration; any orientation other than
	 * landscape, including undefined, uses the portrait key.
	 */
	public static float getKeyGapScale(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	        String prefName;
	        Resources r = context.getResources();
	        
	        if(r.getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE) {
	        	prefName = KEY_GAP_LANDSCAPE_PREF;
	        } else {
	        	prefName = KEY_GAP_PREF;
	        }
	        
	        // The stored percentage is offset by 50 before dividing: the default 50 gives
	        // (50+50)/100 = 1.0, 0 gives 0.5 and 100 gives 1.5.
	        int scPerc = prefs.getInt(prefName, 50);
	        return  ((50 + scPerc) / 100f);
	}
	
	public static final String KEY_SIZE_LANDSCAPE_PREF = "ksizelandscape";
	public static final String KEY_SIZE_PREF = "ksizeportrait";
	public static final String SPACE_SIZE_LANDSCAPE_PREF = "ssizelandscape";
	public static final String SPACE_SIZE_PREF = "ssizeportrait";
	
	/**
	 * Unlike getKeyGapScale, the orientation comes from the caller, so a scale can be computed for
	 * an orientation other than the current one.
	 */
	public static float getKeySizeScale(Context context,int orientation) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	        String prefName;
	        if(orientation==Configuration.ORIENTATION_LANDSCAPE) {
	        	prefName = KEY_SIZE_LANDSCAPE_PREF;
	        } else {
	        	prefName = KEY_SIZE_PREF;
	        }
	        
	        // Same mapping as the key gap: a stored 30 gives (50+30)/100 = 0.8.
	        int scPerc = prefs.getInt(prefName, 50);
	        return  ((50 + scPerc) / 100f);
	}
	
	public static float getSpaceSizeScale(Context context,int orientation) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	        String prefName;
	        if(orientation==Configuration.ORIENTATION_LANDSCAPE) {
	        	prefName = SPACE_SIZE_LANDSCAPE_PREF;
	        } else {
	        	prefName = SPACE_SIZE_PREF;
	        }
	        
	        // Space size uses the same +50 mapping, so the default gives 1.0.
	        int scPerc = prefs.getInt(prefName, 50);
	        return  ((50 + scPerc) / 100f);
	}
	
	public static final String ROW_GAP_LANDSCAPE_PREF = "krowgaplandscape";
	public static final String ROW_GAP_PREF = "krowgapportrait";
	
	public static float getRowGapScale(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	        String prefName;
	        Resources r = context.getResources();
	        
	        if(r.getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE) {
	        	prefName = ROW_GAP_LANDSCAPE_PREF;
	        } else {
	        	prefName = ROW_GAP_PREF;
	        }
	        
	        // Row gap uses the same +50 mapping; a stored 70 gives 1.2.
	        int scPerc = prefs.getInt(prefName, 50);
	        return  ((50 + scPerc) / 100f);
	}
	
	public static final String KEY_LANDSCAPE_PREF = "klandscape";
	public static final String KEY_PREF = "kportrait";

	public static float getKeyScale(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		
	        String prefName;
	        Resources r = context.getResources();
	        
	        if(r.getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE) {
	        	prefName = KEY_LANDSCAPE_PREF;
	        } else {
	        	prefName = KEY_PREF;
	        }
	        
	        // Key scale uses the same +50 mapping, with default 1.0.
	        int scPerc = prefs.getInt(prefName, 50);
	        return  ((50 + scPerc) / 100f);
	}
	
	public static final String KEYBOARD_HEIGHT_LANDSCAPE_PREF = "phlandscape";
	public static final String KEYBOARD_HEIGHT_PREF = "phportrait";
	
	public static float getKeyboardHeightScale(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	        String prefName;
	        Resources r = context.getResources();
	        
	        if(r.getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE) {
	        	prefName = KEYBOARD_HEIGHT_LANDSCAPE_PREF;
	        } else {
	        	prefName = KEYBOARD_HEIGHT_PREF;
	        }
	        
	        // Unlike the other scales there is no +50 offset: the default 50 gives 0.5, and 100
	        // gives 1.0.
	        int scPerc = prefs.getInt(prefName, 50);
	        return  scPerc / 100f;
	}
	
	public static final String GESTURE_THICKNESS_LANDSCAPE_PREF = "gesture_thickness_landscape";
	public static final String GESTURE_THICKNESS_PREF = "gesture_thickness_portrait";
	private static String keyHeightPref = "keyheight";
	private static String fontSizePref = "font_size";
	 
	public static float getGestureThicknessScale(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	        String prefName;
	        Resources r = context.getResources();
	        
	        if(r.getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE) {
	        	prefName = GESTURE_THICKNESS_LANDSCAPE_PREF;
	        } else {
	        	prefName = GESTURE_THICKNESS_PREF;
	        }
	        
	        // Gesture thickness uses the +50 mapping, so the default 50 gives 1.0.
	        int scPerc = prefs.getInt(prefName, 50);
	        return  ((50 + scPerc) / 100f);
	}
	
	public static final String KEY_PADDING_LANDSCAPE_PREF = "k_padding_landscape";
	public static final String KEY_PADDING_PREF = "k_padding_portrait";
	
	public static final String KEY_PADDING_LEFT_LANDSCAPE_PREF = "k_padding_left_landscape";
	public static final String KEY_PADDING_LEFT_PREF = "k_padding_left_portrait";
	
	private static String keyboardPaddingPref = "keyboardpadding";
	
	// key padding in units of screen width in percent
	// 0 means no padding
	public static int getKeyPadding(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	        String prefName;
	        Resources r = context.getResources();
	        
	        if(r.getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE) {
	        	prefName = KEY_PADDING_LANDSCAPE_PREF;
	        } else {
	        	prefName = KEY_PADDING_PREF;
	        }
	        
	        // Returns the raw percentage of screen width. The key without "left" holds the
	        // right-side padding, as hasAnyKeyPadding and swapKeyPaddingOrientation treat it; use
	        // getKeyPaddingPixels for pixels.
	        int scPerc = prefs.getInt(prefName, 0);
	        return  scPerc;
	}
	
	public static int getKeyPaddingPixels(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	        String prefName;
	        Resources r = context.getResources();
	        
	        if(r.getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE) {
	        	prefName = KEY_PADDING_LANDSCAPE_PREF;
	        } else {
	        	prefName = KEY_PADDING_PREF;
	        }
	        
	        int scPerc = prefs.getInt(prefName, 0);
	        // Converts the percentage of display width to pixels, truncating toward zero: 10 on a
	        // 1080 px width gives 108, and 7 gives 75.6, which becomes 75.
	        return (int) (scPerc / 100f * context.getResources().getDisplayMetrics().widthPixels);
	}
	
	public static int getKeyPaddingLeft(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	        String prefName;
	        Resources r = context.getResources();
	        
	        if(r.getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE) {
	        	prefName = KEY_PADDING_LEFT_LANDSCAPE_PREF;
	        } else {
	        	prefName = KEY_PADDING_LEFT_PREF;
	        }
	        
	        int scPerc = prefs.getInt(prefName, 0);
	        // Returns the left padding as a raw percentage of screen width, chosen by the current
	        // orientation like getKeyPadding.
	        return  scPerc;
	}
	
	/**
	 * Checks both sides in both orientations regardless of the current one, and returns true if
	 * any of the four values is positive.
	 */
	public static boolean hasAnyKeyPadding(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		int landscapeLeft = prefs.getInt(KEY_PADDING_LEFT_LANDSCAPE_PREF, 0);
		int portraitLeft = prefs.getInt(KEY_PADDING_LEFT_PREF, 0);
		
		int landscapeRight = prefs.getInt(KEY_PADDING_LANDSCAPE_PREF, 0);
		int portraitRight = prefs.getInt(KEY_PADDING_PREF, 0);
		
		return landscapeLeft>0 || portraitLeft>0 || landscapeRight>0 || portraitRight >0;
	}
	
	/**
	 * Swaps left and right padding for the current orientation only; the other orientation's
	 * values are left as they are. For example, portrait left 5 and right 0 become left 0 and
	 * right 5.
	 */
	public static void swapKeyPaddingOrientation(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		Resources r = context.getResources();
		boolean isLand = r.getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE;
		int left = prefs.getInt(isLand?KEY_PADDING_LEFT_LANDSCAPE_PREF:KEY_PADDING_LEFT_PREF, 0);
		int right = prefs.getInt(isLand?KEY_PADDING_LANDSCAPE_PREF:KEY_PADDING_PREF, 0);
		
		Editor editor = prefs.edit();
		// A fresh UUID is also stored under "keyboardpadding", so that entry changes on every
		// swap, even when left and right are equal.
		editor.putInt(isLand?KEY_PADDING_LEFT_LANDSCAPE_PREF:KEY_PADDING_LEFT_PREF, right)
				.putInt(isLand?KEY_PADDING_LANDSCAPE_PREF:KEY_PADDING_PREF, left)
				.putString("keyboardpadding", UUID.randomUUID().toString());
		
		SharedPreferencesCompat.apply(editor);
		
	}
	
	public static int getKeyPaddingLeftPixels(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	        String prefName;
	        Resources r = context.getResources();
	        
	        if(r.getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE) {
	        	prefName = KEY_PADDING_LEFT_LANDSCAPE_PREF;
	        } else {
	        	prefName = KEY_PADDING_LEFT_PREF;
	        }
	        
	        int scPerc = prefs.getInt(prefName, 0);
	        // Same truncating conversion as getKeyPaddingPixels, applied to the left-side key.
	        return  (int) (scPerc / 100f * context.getResources().getDisplayMetrics().widthPixels);
	}
	
	public static float getKeyboardWidthRatio(Context context) {
      // Gives the fraction of screen width left after both paddings. On 1080 px with left 5% (54
      // px) and right 10% (108 px) the result is 1 - 162/1080 = 0.85. Each pixel value is
      // truncated before the sum.
      return 1f - ((float)(getKeyPaddingLeftPixels(context)+getKeyPaddingPixels(context)))/context.getResources().getDisplayMetrics().widthPixels;
	}
	
	public static final String CQWERTY_PREF = "cqwerty";
	@SuppressWarnings("unused")
	private static void setCqwertyEnabled(Context context,boolean value) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	        prefs.edit().putBoolean(CQWERTY_PREF, value).commit();
	    
	}
	
	public static final String T9_PREF = "t9";
	@SuppressWarnings("unused")
	private static void setT9Enabled(Context context,boolean value) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	        prefs.edit().putBoolean(T9_PREF, value).commit();
	    
	}
	
	@SuppressWarnings("unused")
	private static void setDefaultView(Context context,String value) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	        prefs.edit().putString(DEFAULT_VIEW, value).commit();
	    
	}
	
	@SuppressWarnings("unused")
	private static void setSecondaryView(Context context,String value) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	        prefs.edit().putString(SECONDARY_VIEW, value).commit();
	    
	}
	    
	    public static final String CURSOR_VOLUME_ENABLED = "cursor_volume";
	    
	    public static final String GESTURE_INPUT_ENABLED = "gesture_input";
	    @SuppressWarnings("unused")
	    private static boolean isCursorVolumeEnabled(Context context) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	    	    return prefs.getBoolean(CURSOR_VOLUME_ENABLED, false);
	    }
	    
	    private static boolean isCursorVolumeEnabledPrefs(SharedPreferences prefs) {
	    	    return prefs.getBoolean(CURSOR_VOLUME_ENABLED, false);
	    }
	    
	    private static boolean isGestureInputEnabled(Context context) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	    	    return prefs.getBoolean(GESTURE_INPUT_ENABLED, false);
	    }
	    @SuppressWarnings("unused")
	    private static void setGestureInputEnabled(Context context,boolean bool) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	    	    prefs.edit().putBoolean(GESTURE_INPUT_ENABLED, bool).commit();
	    }
	    
	    private static final String LAST_NOTIFICATION_ID_PREFS = "last_notification_id";
	    private static boolean isNotificationIdChanged(Context context,int newId) {
	        // The default is 0, so with nothing stored an id of 0 counts as unchanged and any
	        // other id as changed.
	        return newId != PreferenceManager.getDefaultSharedPreferences(context).getInt(LAST_NOTIFICATION_ID_PREFS, 0);
	    }
	    
	    private static void setLastNotificationId(Context context,final int i) {
	    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	    	    Editor editor = prefs.edit();
	        editor.putInt(LAST_NOTIFICATION_ID_PREFS, i);
	        editor.commit();
	    }
	    
	    private static final String IS_LOCKED_PREFS = "is_locked";
	    @SuppressWarnings("unused")
	    private static void setLocked(Context context,final boolean i) {
	    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	    	    prefs.edit().putBoolean(IS_LOCKED_PREFS,i).commit();
		 if(i)prefs.edit().commit();
	    }
	    private static boolean isLocked(Context context) {
	    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	        return prefs.getBoolean(IS_LOCKED_PREFS, false);
	    }
	    
	    @SuppressWarnings("unused")
	    private static final String LAST_CHECK_TIME = "ltct";
		@SuppressWarnings("unused")
	    private static void setLastCheckTime(Context context,long timestamp) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	    	    prefs.edit().putLong(LAST_CHECK_TIME, timestamp);
	    }
		
		private static long getLastCheckTime(Context context) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			// Returns 0L when no check time has been stored.
			return prefs.getLong(LAST_CHECK_TIME, 0L);
		}
		
		private static void commitPreferences(Context c) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
			prefs.edit().commit();
		}
		
		public static final String split_keyboard_port = "split_layout_port";
		public static final String split_keyboard_land = "split_layout_land";
		public static String getSplitLayout(Context context) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			// Portrait reads the port key; every other orientation reads the land key.
			String key = context.getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT?split_keyboard_port:split_keyboard_land;
			String ret = prefs.getString(key, "normal");
			// "normal" in any letter case becomes the empty string, so callers get "" for the
			// unsplit layout.
			if("normal".equalsIgnoreCase(ret))ret = "";
			return ret;
		}
		
		public static final String emoji_style_pref = "emoji_style";
		public static String getEmojiStyle(Context context) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			String ret = prefs.getString(emoji_style_pref, "_ios6");
			// "_android" in any letter case maps to "". Without a stored value the default suffix
			// written in the code is returned unchanged.
			if("_android".equalsIgnoreCase(ret))ret = "";
			return ret;
		}
		
		public static final String PREF_COLORED_KEYBLOCKS = "colored_keyblocks";
		public static boolean isColoredKeyblocksEnabled(Context context) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			return prefs.getBoolean(PREF_COLORED_KEYBLOCKS, false);
		}
		
		
		private static final String PREF_ANTI_LAG_KEY = "pref_anti_lag_key2";
		/**
		 * Defaults to enabled when nothing is stored under the anti-lag key.
		 */
		private static boolean isAntiLagKeyEnabled(Context context) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			return prefs.getBoolean(PREF_ANTI_LAG_KEY, true);
		}
		
		public static final String PREF_USER_HISTORY_DICTIONARY = "pref_user_history_dictionary";
		private static boolean isUserHistoryDictionaryEnabled(Context context) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			return prefs.getBoolean(PREF_USER_HISTORY_DICTIONARY, true);
		}
		
		public static int getDisplayStyle(Context context) {
			return DisplayStyleSettings.PrefValues.getDisplayStyle(PreferenceManager.getDefaultSharedPreferences(context), context.getResources());
		}
		
		public static final String PREF_NOTIFY_DICTIONARY = "pref_notify_dictionary";
		public static boolean isNotifyDictionaryEnabled(Context context) {
			return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_NOTIFY_DICTIONARY, true);
		}
		
		public static final String PREF_AUTOCAP_REPLACEMENT = "pref_autocap_replacement";
		public static boolean isAutocapReplacementEnabled(Context context) {
			return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_AUTOCAP_REPLACEMENT, false);
		}
		public static void setAutocapReplacement(Context context,boolean value) {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(PREF_AUTOCAP_REPLACEMENT, value).commit();
		}
		
		public static final String droid_text_idx = "droid_text_idx";
		public static String getDroidText(Context context) {
			String ret = "";
			try {
				// The index is stored as a string and parsed. "0" short-circuits to "", while "2"
				// returns texts[2]. A parse failure or an index past the array end throws, is
				// swallowed, and leaves "".
				int idx = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString(droid_text_idx, "1"));
				if(idx==0)return ret;
				String[] texts = context.getResources().getStringArray(R.array.droid_text);
				ret = texts[idx];
			} catch (Exception e) {}
			
			return ret;
		}
		
		public static void setDroidTextIndex(Context context,int idx) {
			String[] texts = context.getResources().getStringArray(R.array.droid_text);
			// Negative indexes are rejected. The value is stored as a string so the getters can
			// parse it back.
			if(idx<0 || idx>texts.length)return;
			PreferenceManager.getDefaultSharedPreferences(context).edit().putString(droid_text_idx, String.valueOf(idx)).commit();
		}
		
		public static int getDroidTextIndex(Context context) {
			// Stays 1 when the value is absent or cannot be parsed as an integer.
			int ret = 1;
			try {
				ret = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context)
						.getString(droid_text_idx, "1"));
			} catch (Exception e) {}
			return ret;
		}
		
		public static final String FIRST_SETUP = "FIRST_SETUP";
		/**
		 * returns whether it was first setup or not and then sets it to false
		 */
		public static boolean consumeFirstSetup(Context c) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
			// The first call sees the default true, then stores false with a synchronous commit,
			// so every later call returns false.
			boolean ret = prefs.getBoolean(FIRST_SETUP, true);
			prefs.edit().putBoolean(FIRST_SETUP, false).commit();
			return ret;
		}
		
		public final static String uuid_pref = "UUID";
		public static String getOrCreateUuid(Context appContext) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
			String uuid = prefs.getString(uuid_pref, "");
			// A UUID is generated only when none is stored or the stored one is empty. It is then
			// committed, so later calls return the same id.
			if(TextUtils.isEmpty(uuid)) {
				uuid = UUID.randomUUID().toString();
				PreferenceManager.getDefaultSharedPreferences(appContext).edit().putString(uuid_pref, uuid).commit();
			}
			
			return uuid;
		}
		
		public static final String ZL_HISTORY_INFLUENCE = "history_influence";


		public static float getHistoryInfluence(Context context) {
			float ret = 1.0f;
			try {
				String raw = PreferenceManager.getDefaultSharedPreferences(context)
						.getString(ZL_HISTORY_INFLUENCE, "1");
				// The value is stored as a string and parsed. An absent value parses "1" to 1.0,
				// and "0.5" gives 0.5; an unparsable value keeps 1.0.
				ret = Float.parseFloat(raw);
			} catch (Exception e) {}
			return ret;
		}
		
		public static final String SPECIAL_IS_MAIN_DICT_AVAILABLE = "special_is_main_dict_available_";
		public static boolean isMainDictAvailable(Context context,String dictName) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			// The key is built by appending dictName, so "en" reads
			// special_is_main_dict_available_en. The default true means a dictionary counts as
			// available until it is marked otherwise.
			return prefs.getBoolean(SPECIAL_IS_MAIN_DICT_AVAILABLE + dictName, true);
		}
		
		public static void setMainDictAvailable(Context context,String dictName,boolean value) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			prefs.edit().putBoolean(SPECIAL_IS_MAIN_DICT_AVAILABLE + dictName, value).commit();
		}
		
		public static final String SECONDARY_LANG = "secondary_lang";
		public static String getSecondaryLang(Context context) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			return prefs.getString(SECONDARY_LANG, "");
		}
		
		
		
		public static String getMatchingSecondaryLang(Context context,String langCode) {
			String[] secondaryLangs = context.getResources().getStringArray(R.array.secondary_languages);
			boolean matching = false;
			for(String l:secondaryLangs) {
				// Each resource entry's first two characters are used as a language prefix, so
				// every entry must be at least two characters long.
				String prefix = l.substring(0, 2);
				matching = com.android.inputmethod.latin.utils.LocaleUtils.isOfLanguage(langCode, prefix);
				if(matching)break;
			}
			// With no match this returns "". With a match it returns the stored secondary
			// language, which need not be the entry that matched.
			if(!matching)return "";
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			return prefs.getString(SECONDARY_LANG, "");
		}
		
		public final static String zl_xt9_default = "xt9_default";
		public static boolean isXt9DefaultEnabled(Context c) {
			return PreferenceManager.getDefaultSharedPreferences(c).getBoolean(zl_xt9_default, true);
		}
		
		public static void setSecondaryLang(Context context,String lang) {
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
			Editor editor = sp.edit();
			editor.putString(SECONDARY_LANG, lang);
			// Written through the compat apply helper rather than commit, unlike most setters
			// here.
			SharedPreferencesCompat.apply(editor);
		}
		
		public static String getTextShortcutsSortOrder(Context context) {
			// Defaults to "_id" when no sort order has been stored.
			return PreferenceManager.getDefaultSharedPreferences(context).getString(KeyboardPreferences.sortOrderPref, "_id");
		}
		
		public static void setTextShortcutsSortOrder(Context context,String newValue) {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KeyboardPreferences.sortOrderPref, newValue).commit();
		}
}
