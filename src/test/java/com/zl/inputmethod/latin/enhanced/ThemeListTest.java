/*
 * Checks the theme list screen in its built-in mode and in its premium mode, where the mode is
 * chosen by the intent action, and also checks the premium tab host. setUp makes AsyncTasks run on
 * the calling thread, so a scan's result only needs the main looper idled. start() builds the
 * activity for an action and idles. chooseAction taps a row and picks an item from the dialog it
 * opens; these cases use 0 to apply and 1 to remove. writeSkin puts a valid skin zip and a broken
 * one in external storage. The cases check that applying writes preferences and checks the row,
 * that a skin zip is listed and read by KeyboardTheme, and that only installed CM10 themes from
 * the provider are listed.
 */
package com.zl.inputmethod.latin.enhanced;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.widget.CheckBox;

import com.android.inputmethod.keyboard.KeyboardThemes;
import com.zl.inputmethod.latin.R;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ThemeListTest {

	/**
	 * This action makes ThemeList show the premium list rather than the built-in themes.
	 */
	private static final String PREMIUM = "com.zl.inputmethod.latin.THEME_LIST_PREMIUM";

	private SharedPreferences prefs;

	@Before
	public void setUp() {
		// run the theme scan on the calling thread; its result is posted to the main looper
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	private static ThemeList start(String action) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeList.class).setAction(action);
		ThemeList list = Robolectric.buildActivity(ThemeList.class, intent).setup().get();
		idle();
		return list;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static PreferenceGroup rows(ThemeList list) {
		// The "installed_themes" group holds the theme rows, or a single placeholder when there
		// are none.
		return (PreferenceGroup) list.findPreference("installed_themes");
	}

	private static void chooseAction(ThemeList list, int row, int action) {
		CheckBoxPreference pref = (CheckBoxPreference) rows(list).getPreference(row);
		pref.getOnPreferenceClickListener().onPreferenceClick(pref);
		// clickOnItem picks a list item of the row's action dialog by index.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(action);
		idle();
	}

	// skins/blue.zip (skin.xml: name, text colour, a 4x3 PNG delete icon and normal key, a 2x2 PNG pressed key)
	// and skins/broken.zip
	public static void writeSkin() throws Exception {
		File skins = new File(Environment.getExternalStorageDirectory(), "skins");
		skins.mkdirs();
		// A blank 4x3 image; its size later shows which PNG KeyboardTheme decoded.
		BufferedImage image = new BufferedImage(4, 3, BufferedImage.TYPE_INT_ARGB);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		ByteArrayOutputStream pressed = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB), "png", pressed);
		// try-with-resources closes the stream, which writes the zip's central directory; without
		// that the file would not read as a zip.
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(skins, "blue.zip")))) {
			zip.putNextEntry(new ZipEntry("skin.xml"));
			zip.write(("<skin name=\"Blue Sky\"><colors><label>#FF0000FF</label></colors>"
					+ "<icons><delete>del.png</delete></icons>"
					+ "<key-background><normal>del.png</normal><pressed>pressed.png</pressed></key-background></skin>")
					.getBytes("UTF-8"));
			// skin.xml names images by file name only; the files themselves sit under drawable/.
			zip.putNextEntry(new ZipEntry("drawable/del.png"));
			zip.write(png.toByteArray());
			zip.putNextEntry(new ZipEntry("drawable/pressed.png"));
			zip.write(pressed.toByteArray());
		}
		try (FileOutputStream broken = new FileOutputStream(new File(skins, "broken.zip"))) {
			// broken.zip is not a zip, so it must not add a row; the premium list shows only Blue
			// Sky.
			broken.write("not a zip".getBytes("UTF-8"));
		}
	}

	@Test
	public void tabRefreshReloadsThePremiumList() throws Exception {
		PremiumThemesTab tab = Robolectric.buildActivity(PremiumThemesTab.class).setup().get();
		// the host shadows TabHost and runs no child activity: start the themes tab's intent here
		Intent themes = shadowOf(shadowOf(tab.getTabHost()).getSpecByTag("themes")).getContentAsIntent();
		ThemeList list = Robolectric.buildActivity(ThemeList.class, themes).setup().get();
		idle();
		// Before any skin exists, the only row is the no-themes placeholder.
		assertEquals(list.getString(R.string.no_themes_found), rows(list).getPreference(0).getTitle());

		writeSkin();
		RoboMenu menu = new RoboMenu(tab);
		// Fills a RoboMenu from the tab host; clicking its item 0 must make the already-open list
		// rescan and pick up the new skin.
		tab.onCreateOptionsMenu(menu);
		((RoboMenuItem) menu.getItem(0)).click();
		idle();
		assertEquals("Blue Sky", rows(list).getPreference(0).getTitle());
	}

	@Test
	public void applyBuiltInThemeSavesItAndChecksItsRow() {
		// Custom colour is turned on first, so that turning it off through the dialog's checkbox
		// can be seen.
		prefs.edit().putBoolean("pref_custom_color", true).commit();
		ThemeList list = start(null);
		PreferenceGroup rows = rows(list);
		// The built-in list has one row fewer than KeyboardThemes.THEMES.
		assertEquals(KeyboardThemes.THEMES.length - 1, rows.getPreferenceCount());
		assertEquals("Stone", rows.getPreference(2).getTitle());

		chooseAction(list, 2, 0);
		// Built-in themes are recorded under the app's own package name.
		assertEquals(list.getPackageName(), prefs.getString("theme_pname", null));
		assertEquals(4, prefs.getInt("theme_type", -1));
		assertEquals("2", prefs.getString("pref_keyboard_layout_20110916", null));
		// Only the applied row is checked; row 0 must not be.
		assertTrue(((CheckBoxPreference) rows.getPreference(2)).isChecked());
		assertFalse(((CheckBoxPreference) rows.getPreference(0)).isChecked());

		// the theme-set dialog: "disable custom color" resets the custom colours
		AlertDialog themeSet = ShadowAlertDialog.getLatestAlertDialog();
		((CheckBox) themeSet.findViewById(R.id.disable_custom_color)).setChecked(true);
		// Dismissing with the box checked must turn pref_custom_color off.
		themeSet.dismiss();
		idle();
		assertFalse(prefs.getBoolean("pref_custom_color", true));
		// KeyboardTheme reads the saved choice and must report a built-in theme.
		assertTrue(new KeyboardTheme(list).isBuiltIn());
	}

	@Test
	public void removeDropsOnlyTheChosenBuiltInTheme() {
		ThemeList list = start(null);
		// Removing row 3 must drop the count by one while Stone stays in row 2.
		chooseAction(list, 3, 1);
		PreferenceGroup rows = rows(list);
		assertEquals(KeyboardThemes.THEMES.length - 2, rows.getPreferenceCount());
		assertEquals("Stone", rows.getPreference(2).getTitle());
		assertEquals("Gingerbread", rows.getPreference(3).getTitle());
	}

	@Test
	public void premiumListsSkinZipAndKeyboardThemeUsesIt() throws Exception {
		writeSkin();

		ThemeList list = start(PREMIUM);
		PreferenceGroup rows = rows(list);
		assertEquals(1, rows.getPreferenceCount());
		assertEquals("Blue Sky", rows.getPreference(0).getTitle());

		chooseAction(list, 0, 0);
		// A skin is recorded by its zip file name, with a type distinct from the built-in one.
		assertEquals("blue.zip", prefs.getString("theme_pname", null));
		assertEquals(7, prefs.getInt("theme_type", -1));
		assertTrue(((CheckBoxPreference) rows.getPreference(0)).isChecked());

		KeyboardTheme theme = new KeyboardTheme(list);
		assertFalse(theme.isBuiltIn());
		assertEquals(7, theme.getType());
		// The <label> colour in skin.xml must come back as text_color.
		assertEquals(0xFF0000FF, theme.getColor("text_color"));
		assertTrue(theme.hasDrawable("sym_keyboard_delete"));
		BitmapDrawable delete = (BitmapDrawable) theme.getDrawable("sym_keyboard_delete");
		// The 4x3 size proves the delete icon was decoded from del.png.
		assertEquals(4, delete.getBitmap().getWidth());
		assertEquals(3, delete.getBitmap().getHeight());

		// the chosen skin is gone: the built-in look
		new File(Environment.getExternalStorageDirectory(), "skins/blue.zip").delete();
		assertTrue(new KeyboardTheme(list).isBuiltIn());
	}

	@Test
	public void premiumListsCm10ThemesKeptInTheProvider() {
		PackageInfo info = new PackageInfo();
		// nonLocalizedLabel gives the package the label "Blue CM" that its row must show.
		info.packageName = "org.cm.theme.blue";
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = info.packageName;
		info.applicationInfo.nonLocalizedLabel = "Blue CM";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		// an earlier scan found it
		prefs.edit().putBoolean("pref_has_scan_cm10_theme", true).commit();
		ContentValues values = new ContentValues();
		values.put("theme", "org.cm.theme.uninstalled");
		// This provider row names a package that is not installed, so it must not be listed; only
		// the installed one is.
		RuntimeEnvironment.getApplication().getContentResolver().insert(Cm10ThemeProvider.Themes.CONTENT_URI, values);
		values.put("theme", info.packageName);
		RuntimeEnvironment.getApplication().getContentResolver().insert(Cm10ThemeProvider.Themes.CONTENT_URI, values);

		PreferenceGroup rows = rows(start(PREMIUM));
		assertEquals(1, rows.getPreferenceCount());
		assertEquals("Blue CM", rows.getPreference(0).getTitle());
		assertEquals("CM10 theme", rows.getPreference(0).getSummary());
	}
}
