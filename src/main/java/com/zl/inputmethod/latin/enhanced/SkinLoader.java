/*
 * Loads a keyboard skin from a zip archive, named by the constructor argument, in the "skins"
 * folder of external storage. parseSkin pull-parses skin.xml from that archive into a SkinXml
 * record of file names and color strings. When asked, it then decodes each named image from a
 * density-specific folder into the Drawable fields. getDrawable, isTextColorEmpty and getTextColor
 * answer lookups by fixed type keys from those fields, so before a successful parse getDrawable
 * returns null and getTextColor returns -1.
 */
package com.zl.inputmethod.latin.enhanced;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import com.android.vending.expansion.zipfile.ZipResourceFile;
import com.ninepatch.decoder.BitmapDecoder;

/**
 *
 * This class is responsible for loading xml skins
 **/
public final class SkinLoader {

	/**
	 * Element names matched against start tags in parseSkin. colors, symbols and background have
	 * no branch there, so they act only as wrappers whose child elements are matched by their own
	 * names.
	 */
	private static String modLabelTag = "mod-label";
	private static String shadowTag = "shadow";
	private static String altShadowTag = "alt-shadow";
	private static String modShadowTag = "mod-shadow";
	private static String backgroundTag = "background";
	private static String skinTag = "skin";
	private static String imageTag = "image";

	private static String colorTopTag = "color-top";
	private static String colorBottomTag = "color-bottom";

	private static String keyBackgroundTag = "key-background";
	private static String modKeyBackgroundTag = "mod-key-background";

	private static String normalAltTag = "normal_alt";
	private static String pressedAltTag = "pressed_alt";

	/**
	 * normal and pressed appear under both key-background and mod-key-background; parseSkin routes
	 * them by whichever of those two was opened last.
	 */
	private static String normalTag = "normal";
	private static String pressedTag = "pressed";

	private static String normalOffTag = "normal-off";
	private static String normalOnTag = "normal-on";
	private static String pressedOffTag = "pressed-off";
	private static String pressedOnTag = "pressed-on";

	private static String symbolsTag = "symbols";
	private static String deleteTag = "delete";
	private static String returnTag = "return";
	private static String searchTag = "search";
	private static String shiftTag = "shift";
	private static String spaceTag = "space";
	private static String shiftLockedTag = "shift-locked";
	private static String micTag = "mic";

	private static String colorsTag = "colors";
	private static String labelTag = "label";
	private static String altLabelTag = "alt-label";

	// to store all skin contents
	private Drawable keyboardBackgroundDrawable;
	/**
	 * Icon drawables are always decoded as plain bitmaps, while the key-state drawables below go
	 * through loadDrawable, which also accepts nine-patch images.
	 */
	private Drawable deleteDrawable;
	private Drawable returnDrawable;
	private Drawable searchDrawable;
	private Drawable shiftDrawable;
	private Drawable shiftLockedDrawable;
	private Drawable spaceDrawable;
	private Drawable micDrawable;

	private Drawable normalDrawable;
	private Drawable pressedDrawable;
	private Drawable normalAltDrawable;
	private Drawable pressedAltDrawable;
	private Drawable normalOffDrawable;
	private Drawable normalOnDrawable;
	private Drawable pressedOffDrawable;
	private Drawable pressedOnDrawable;

	private float keyScale;

	/**
	 * Holds the raw strings read from skin.xml; each field stays null until its tag is seen, and
	 * values from an earlier parse remain if a later file omits that tag.
	 */
	private SkinXml skinXml;
	/**
	 * File name of the skin archive inside the skins folder, not a full path.
	 */
	private String skinDirName;

	public SkinLoader(String dirName) {
		skinXml = new SkinXml();
		skinDirName = dirName;
	}

	/**
	 * Null until a parse has seen a skin element carrying a name attribute.
	 */
	public String getSkinName() {
		return skinXml.skinName;
	}

	/**
	 * Maps a resource-style name to a loaded drawable; an unknown type, an image that failed to
	 * load, or a call before loading all give null.
	 */
	public Drawable getDrawable(String type) {
		Drawable d = null;
		if ("keyboard_background".equals(type))
			d = keyboardBackgroundDrawable;
		else if ("sym_keyboard_delete".equals(type))
			d = deleteDrawable;
		else if ("sym_keyboard_mic".equals(type))
			d = micDrawable;
		else if ("sym_keyboard_return".equals(type))
			d = returnDrawable;
		else if ("sym_keyboard_search".equals(type))
			d = searchDrawable;
		else if ("sym_keyboard_shift".equals(type))
			d = shiftDrawable;
		else if ("sym_keyboard_shift_locked".equals(type))
			d = shiftLockedDrawable;
		else if ("sym_keyboard_space".equals(type))
			d = spaceDrawable;
			
		else if ("normal".equals(type))
			d = normalDrawable;
		else if ("normal_alt".equals(type))
			d = normalAltDrawable;
		else if ("normal-off".equals(type))
			d = normalOffDrawable;
		else if ("normal-on".equals(type))
			d = normalOnDrawable;
		else if ("pressed".equals(type))
			d = pressedDrawable;
		else if ("pressed_alt".equals(type))
			d = pressedAltDrawable;
		else if ("pressed-off".equals(type))
			d = pressedOffDrawable;
		else if ("pressed-on".equals(type))
			d = pressedOnDrawable;
		return d;
	}
	
	/**
	 * True when the skin gave no color string for that label kind, including before any parse; an
	 * unrecognized kind gives false.
	 */
	public boolean isTextColorEmpty (String type) {
        if ("text_color".equals(type))
            return  TextUtils.isEmpty(skinXml.label);
        else if ("text_alt_color".equals(type))
            return  TextUtils.isEmpty(skinXml.altLabel);
        else if ("text_color2".equals(type))
            return  TextUtils.isEmpty(skinXml.modLabel);
        return false;
	}
	
	/**
	 * Color.parseColor accepts #RRGGBB, #AARRGGBB or a color name; a missing or malformed value
	 * throws and the method returns -1. Note that -1 is also opaque white (0xFFFFFFFF), so
	 * isTextColorEmpty is the way to tell an absent color apart.
	 */
	public int getTextColor (String type) {
	    try {
	        if ("text_color".equals(type))
	            return Color.parseColor(skinXml.label);
	        else if ("text_alt_color".equals(type))
	            return Color.parseColor(skinXml.altLabel);
	        else if ("text_color2".equals(type))
	            return Color.parseColor(skinXml.modLabel);
	        return -1;
	    } catch (Exception e) {
	        return -1;
	    }
	    
	}

	/**
	 * Decodes every drawable from an already opened archive using the strings in skinXml, with the
	 * same steps as the loading block in parseSkin. drawable-hdpi/ is used only when density is
	 * exactly DENSITY_HIGH; otherwise it is drawable/.
	 */
	private void loadDrawables(Context context, ZipResourceFile zipArchive) {
		String prefix = "";
		if (context.getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_HIGH) {
			prefix = "drawable-hdpi/";
		} else {
			prefix = "drawable/";
		}

		// Without a background image the keyboard background is a top-to-bottom gradient; an
		// absent color leaves its slot at 0, which is fully transparent. Here one try covers both
		// colors: if color-top is malformed, color-bottom is never parsed and both stay 0.
		if (TextUtils.isEmpty(skinXml.background)) {
			int[] colors = new int[2];
			try {
				if (!TextUtils.isEmpty(skinXml.colorTop))
					colors[0] = Color.parseColor(skinXml.colorTop);
				if (!TextUtils.isEmpty(skinXml.colorBottom))
					colors[1] = Color.parseColor(skinXml.colorBottom);
			} catch (Exception e) {

			}
			keyboardBackgroundDrawable = new GradientDrawable(
					GradientDrawable.Orientation.TOP_BOTTOM, colors);
		} else {
			// The zip entry path is the density prefix followed by the file name given in
			// skin.xml.
			keyboardBackgroundDrawable = loadBitmapDrawable(prefix
					+ skinXml.background, zipArchive, context);
		}

		// A tag absent from skin.xml leaves its field null, and concatenation turns that into an
		// entry path ending in the text null.
		deleteDrawable = loadBitmapDrawable(prefix + skinXml.iDelete,
				zipArchive, context);
		micDrawable = loadBitmapDrawable(prefix + skinXml.iMic, zipArchive,
				context);
		returnDrawable = loadBitmapDrawable(prefix + skinXml.iReturn,
				zipArchive, context);
		searchDrawable = loadBitmapDrawable(prefix + skinXml.iSearch,
				zipArchive, context);
		shiftDrawable = loadBitmapDrawable(prefix + skinXml.iShift, zipArchive,
				context);
		shiftLockedDrawable = loadBitmapDrawable(prefix + skinXml.iShiftLocked,
				zipArchive, context);
		spaceDrawable = loadBitmapDrawable(prefix + skinXml.iSpace, zipArchive,
				context);

		normalDrawable = loadDrawable(prefix + skinXml.normal, zipArchive,
				context);
		normalAltDrawable = loadDrawable(prefix + skinXml.normalAlt,
				zipArchive, context);
		normalOffDrawable = loadDrawable(prefix + skinXml.normalOff,
				zipArchive, context);
		normalOnDrawable = loadDrawable(prefix + skinXml.normalOn, zipArchive,
				context);
		pressedDrawable = loadDrawable(prefix + skinXml.pressed, zipArchive,
				context);
		pressedAltDrawable = loadDrawable(prefix + skinXml.pressedAlt,
				zipArchive, context);
		pressedOffDrawable = loadDrawable(prefix + skinXml.pressedOff,
				zipArchive, context);
		pressedOnDrawable = loadDrawable(prefix + skinXml.pressedOn,
				zipArchive, context);

	}

	/**
	 * Decodes the entry with the nine-patch decoder. When the bitmap carries a valid nine-patch
	 * chunk, it returns a NinePatchDrawable with empty padding. Otherwise, or on any exception, it
	 * falls back to loadBitmapDrawable, which opens the entry again.
	 */
	private Drawable loadDrawable(String src, ZipResourceFile archive, Context context) {
		InputStream bgInputStream = null;
		Drawable d = null;
		try {
			bgInputStream = archive.getInputStream(src);
			if (bgInputStream != null) {
				Bitmap b = BitmapDecoder.decode(bgInputStream);
				byte[] chunk = b.getNinePatchChunk();
				if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
					d = new NinePatchDrawable(b, chunk, new Rect(), null);
				} else
					d = loadBitmapDrawable(src, archive, context);
			}
		} catch (Exception ignored) {
			// The fallback opens a fresh stream, because the first one may already be partly
			// consumed by the failed decode.
			d = loadBitmapDrawable(src, archive, context);
		} finally {
			try {
				if (bgInputStream != null)
					bgInputStream.close();
			} catch (Exception ignored) {
			}
		}
		return d;
	}

	/**
	 * Opens the entry, decodes it with BitmapFactory and wraps it with the context's resources so
	 * the drawable uses the screen density. A missing entry or a caught exception gives null, and
	 * the stream is closed in every case.
	 */
	private static Drawable loadBitmapDrawable(String src, ZipResourceFile archive,
			Context context) {
		InputStream bgInputStream = null;
		Drawable bd = null;
		try {
			bgInputStream = archive.getInputStream(src);
			if (bgInputStream != null) {
				Bitmap b = BitmapFactory.decodeStream(bgInputStream);
				bd = new BitmapDrawable(context.getResources(), b);
			}
		} catch (Exception e) {
			e.printStackTrace();
			bd = null;
		} finally {
			try {
				if (bgInputStream != null)
					bgInputStream.close();
			} catch (Exception ignored) {
			}
		}
		return bd;
	}

	/**
	 * Parses skin.xml and decodes all drawables. Returns false when the archive is absent or
	 * unreadable, lacks skin.xml, or anything throws.
	 */
	public boolean loadSkin(Context context) {
		return parseSkin(context, true);
	}

	// method to parse the skin xml
	public boolean parseSkin(Context context, boolean loadDrawables) {
		// The archive path is the external storage root, then skins, then skinDirName. A missing
		// or unreadable file returns false before skinXml or any drawable is touched.
		File skinsDir = new File(Environment.getExternalStorageDirectory(),
				"skins");

		File skinFile = new File(skinsDir, skinDirName);
		// check if zip file exists
		if (!skinFile.exists() || !skinFile.canRead()) {
			// problem with skin file
			return false;
		}
		// succeed stays true unless skin.xml is missing or an exception is caught; fields and
		// drawables assigned before an exception keep their new values.
		boolean succeed = true;
		InputStream xmlInputStream = null;
		try {
			// The archive is opened afresh on every parse and is not kept after this method.
			ZipResourceFile archive = new ZipResourceFile(skinFile.getAbsolutePath());
			xmlInputStream = archive.getInputStream("skin.xml");
			if (xmlInputStream != null) {
				XmlPullParserFactory factory = XmlPullParserFactory
						.newInstance();
				XmlPullParser parser = factory.newPullParser();

				parser.setInput(xmlInputStream, "UTF-8");

				// Starting with next() consumes the START_DOCUMENT event; the loop only acts on
				// START_TAG events.
				int eventType = parser.next();
				// Set by a mod-key-background start tag and cleared by key-background, it decides
				// whether a following normal or pressed tag fills the main or the alternate key
				// state. End tags do not reset it, so a normal tag after the mod-key-background
				// element closes still counts as alternate.
				boolean inModKeyBackground = false;
				while (eventType != XmlPullParser.END_DOCUMENT) {
					switch (eventType) {
					case XmlPullParser.START_TAG:
						String tagName = parser.getName();
						if (imageTag.equals(tagName)) {
							// nextText() returns the element's text and leaves the parser on its
							// end tag, so the next() at the bottom of the loop moves past it.
							skinXml.background = parser.nextText();
							// parse background tag
						} else if (modKeyBackgroundTag.equals(tagName)) {
							inModKeyBackground = true;
						} else if (keyBackgroundTag.equals(tagName)) {
							inModKeyBackground = false;
						} else if (colorTopTag.equals(tagName)) {
							skinXml.colorTop = parser.nextText();
						} else if (colorBottomTag.equals(tagName)) {
							skinXml.colorBottom = parser.nextText();
						} else if (normalTag.equals(tagName)) {
							if (!inModKeyBackground) {
								skinXml.normal = parser.nextText();
							} else
								skinXml.normalAlt = parser.nextText();
						} else if (pressedTag.equals(tagName)) {
							if (!inModKeyBackground) {
								skinXml.pressed = parser.nextText();
							} else
								skinXml.pressedAlt = parser.nextText();
						} else if (normalOffTag.equals(tagName)) {
							skinXml.normalOff = parser.nextText();
						} else if (pressedOffTag.equals(tagName)) {
							skinXml.pressedOff = parser.nextText();
						} else if (normalOnTag.equals(tagName)) {
							skinXml.normalOn = parser.nextText();
						} else if (pressedOnTag.equals(tagName)) {
							skinXml.pressedOn = parser.nextText();
						} else if (deleteTag.equals(tagName)) {
							skinXml.iDelete = parser.nextText();
						} else if (micTag.equals(tagName)) {
							skinXml.iMic = parser.nextText();
						} else if (deleteTag.equals(tagName)) {
							skinXml.iDelete = parser.nextText();
						} else if (returnTag.equals(tagName)) {
							skinXml.iReturn = parser.nextText();
						} else if (searchTag.equals(tagName)) {
							skinXml.iSearch = parser.nextText();
						} else if (spaceTag.equals(tagName)) {
							skinXml.iSpace = parser.nextText();
						} else if (shiftTag.equals(tagName)) {
							skinXml.iShift = parser.nextText();
						} else if (shiftLockedTag.equals(tagName)) {
							skinXml.iShiftLocked = parser.nextText();
						} else if (labelTag.equals(tagName)) {
							skinXml.label = parser.nextText();
						} else if (altLabelTag.equals(tagName)) {
							skinXml.altLabel = parser.nextText();
						} else if (modLabelTag.equals(tagName)) {
							skinXml.modLabel = parser.nextText();
						} else if (shadowTag.equals(tagName)) {
							skinXml.shadow = parser.nextText();
						} else if (altShadowTag.equals(tagName)) {
							skinXml.altShadow = parser.nextText();
						} else if (modShadowTag.equals(tagName)) {
							skinXml.modShadow = parser.nextText();
						} else if (skinTag.equals(tagName)) {
							// The skin name comes from the name attribute of the skin element, not
							// its text, and is null when that attribute is absent.
							skinXml.skinName = parser.getAttributeValue(null,
									"name");
						}
						break;

					}
					eventType = parser.next();
				}
				// load the drawables now
				if (loadDrawables) {
					// Same density rule as loadDrawables: only exactly DENSITY_HIGH uses
					// drawable-hdpi/, and every other density uses drawable/.
					String prefix = "";
					if (context.getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_HIGH) {
						prefix = "drawable-hdpi/";
					} else {
						prefix = "drawable/";
					}

					// Each color has its own try here, so a malformed color-top still lets
					// color-bottom apply. For example, color-top "blue" with no color-bottom gives
					// a gradient from blue to transparent 0.
					if (TextUtils.isEmpty(skinXml.background)) {
						int[] colors = new int[2];
						try {
							if (!TextUtils.isEmpty(skinXml.colorTop))
								colors[0] = Color.parseColor(skinXml.colorTop);
						} catch (Exception e) {

						}
						try {
							if (!TextUtils.isEmpty(skinXml.colorBottom))
								colors[1] = Color
										.parseColor(skinXml.colorBottom);
						} catch (Exception e) {

						}
						keyboardBackgroundDrawable = new GradientDrawable(
								GradientDrawable.Orientation.TOP_BOTTOM, colors);
					} else {
						keyboardBackgroundDrawable = loadBitmapDrawable(prefix
								+ skinXml.background, archive, context);
					}

					deleteDrawable = loadBitmapDrawable(
							prefix + skinXml.iDelete, archive, context);
					micDrawable = loadBitmapDrawable(prefix + skinXml.iMic,
							archive, context);
					returnDrawable = loadBitmapDrawable(prefix + skinXml.iReturn,
							archive, context);
					searchDrawable = loadBitmapDrawable(prefix + skinXml.iSearch,
							archive, context);
					shiftDrawable = loadBitmapDrawable(prefix + skinXml.iShift,
							archive, context);
					shiftLockedDrawable = loadBitmapDrawable(
							prefix + skinXml.iShiftLocked, archive, context);
					spaceDrawable = loadBitmapDrawable(prefix + skinXml.iSpace,
							archive, context);

					normalDrawable = loadDrawable(prefix + skinXml.normal,
							archive, context);
					normalAltDrawable = loadDrawable(prefix + skinXml.normalAlt,
							archive, context);
					normalOffDrawable = loadDrawable(prefix + skinXml.normalOff,
							archive, context);
					normalOnDrawable = loadDrawable(prefix + skinXml.normalOn,
							archive, context);
					pressedDrawable = loadDrawable(prefix + skinXml.pressed,
							archive, context);
					pressedAltDrawable = loadDrawable(
							prefix + skinXml.pressedAlt, archive, context);
					pressedOffDrawable = loadDrawable(
							prefix + skinXml.pressedOff, archive, context);
					pressedOnDrawable = loadDrawable(
							prefix + skinXml.pressedOn, archive, context);
				}
			} else {
				// skin.xml missing from the archive
				succeed = false;
			}
		} catch (Exception e) {
			// Any parse or I/O error, including malformed XML, ends in false, while values set
			// before the error are kept.
			e.printStackTrace();
			succeed = false;
		} finally {
			try {
				if (xmlInputStream != null)
					xmlInputStream.close();
			} catch (Exception ignored) {
			}
		}
		return succeed;
	}

	/**
	 * Plain holder for the strings read from skin.xml, read and written directly by the outer
	 * class through its private fields; toString lists every field.
	 */
	static final class SkinXml {

		// attributes tags
		private String skinName;
		private String background;
		private String colorTop;
		private String colorBottom;

		private String normal;
		private String pressed;
		private String normalAlt;
		private String pressedAlt;
		private String normalOff;
		private String normalOn;
		private String pressedOff;
		private String pressedOn;

		/**
		 * File names of the key icons, looked up under the density prefix.
		 */
		private String iDelete;
		private String iReturn;
		private String iSearch;
		private String iShift;
		private String iSpace;
		private String iShiftLocked;
		private String iMic;

		private String label;
		private String altLabel;
		private String modLabel;
		private String shadow;
		private String altShadow;
		private String modShadow;

		/**
		 * The explicit nulls match the Java defaults, so a fresh record reports every tag as
		 * absent.
		 */
		public SkinXml() {
			skinName = null;
			background = null;
			colorTop = null;
			colorBottom = null;

			normal = null;
			pressed = null;
			normalAlt = null;
			pressedAlt = null;
			normalOff = null;
			normalOn = null;
			pressedOff = null;
			pressedOn = null;

			iDelete = null;
			iReturn = null;
			iSearch = null;
			iShift = null;
			iSpace = null;
			iShiftLocked = null;
			iMic = null;

			label = null;
			altLabel = null;
			modLabel = null;
			shadow = null;
			altShadow = null;
			modShadow = null;
		}

		@Override
		public String toString() {
			return "SkinXML [NAME=" + skinName + ", BACKGROUND=" + background
					+ ", COLOR_TOP=" + colorTop + ", COLOR_BOTTOM="
					+ colorBottom + ", NORMAL=" + normal + ", PRESSED="
					+ pressed + ", NORMAL_ALT=" + normalAlt + ", PRESSED_ALT="
					+ pressedAlt + ", NORMAL_OFF=" + normalOff + ", NORMAL_ON="
					+ normalOn + ", PRESSED_OFF=" + pressedOff
					+ ", PRESSED_ON=" + pressedOn + ", I_DELETE=" + iDelete
					+ ", I_RETURN=" + iReturn + ", I_SEARCH=" + iSearch
					+ ", I_SHIFT=" + iShift + ", I_SPACE=" + iSpace
					+ ", I_SHIFT_LOCKED=" + iShiftLocked + ", I_MIC=" + iMic
					+ ", LABEL=" + label + ", ALT_LABEL=" + altLabel
					+ ", MOD_LABEL=" + modLabel + ", SHADOW=" + shadow
					+ ", ALT_SHADOW=" + altShadow + ", MOD_SHADOW=" + modShadow
					+ "]";
		}

	}

}
