/*
 * Lists the keyboard themes the user can pick in a preference screen, in one of two modes chosen
 * by the launching intent: the app's own built-in themes, or themes found in other installed
 * packages, in activities matching an action, and in zip skins on external storage. loadThemes
 * fills the themes list, adding built-in entries directly and then starting ThemeScanTask.
 * populatePreferences rebuilds the "installed_themes" group from that list, and updateCheckedState
 * re-marks the selected row. A local broadcast of REFRESH_ACTION reaches ThemeListReceiver,
 * registered in onCreate and unregistered in onDestroy. Dialog 0 offers actions on
 * selectedPreference, and dialog 1 confirms a theme and offers a keyboard preview.
 */
package com.zl.inputmethod.latin.enhanced;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import com.zl.inputmethod.latin.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ThemeList
  extends PreferenceActivity
  implements AdapterView.OnItemClickListener
{
  static int TYPE_BETTER_KEYBOARD = 1;
  private static int TYPE_CM10 = 6;
  private static String HAS_SCAN_CM10_THEME_KEY = "pref_has_scan_cm10_theme";
  private static int TYPE_IKEYPAD = 5;
  /**
   * Never assigned, so it holds the int default 0, which no other TYPE_ constant uses.
   */
  private static int TYPE_GO_KEYBOARD;
  private static int TYPE_RESERVED_2 = 2;
  private static int TYPE_RESERVED_3 = 3;
  static int TYPE_SKINS = 7;
  static int TYPE_SUPER_KEYBOARD = 4;
  /**
   * Built from the class name, e.g. "ACTION_com.zl.inputmethod.latin.enhanced.ThemeList_REFRESH";
   * onCreate registers themeReceiver for it on the local broadcast manager only.
   */
  public static final String REFRESH_ACTION = "ACTION_" + ThemeList.class.getName() + "_REFRESH";
  private static final String[] THEME_PROJECTION = { "theme" };
  /**
   * Holds ThemeEntry objects; loadThemes replaces it with a new list, and populatePreferences
   * reads it to build the rows.
   */
  List themes = new ArrayList();
  private LocalBroadcastManager broadcastManager;
  /**
   * True unless the launching intent's action contains "PREMIUM"; it selects the XML screen,
   * dialog items, preview source, titles and how a row's checked state is matched.
   */
  boolean builtInThemes = true;
  ProgressDialog progressDialog = null;
  /**
   * Read by onPrepareDialog to title dialog 0; loadThemes clears it when it reloads.
   */
  ThemePreference selectedPreference = null;
  private BroadcastReceiver themeReceiver = new ThemeListReceiver(this);
  /**
   * Guards loadThemes so one activity instance scans only once.
   */
  boolean themesLoaded = false;
  PackageManager packageManager = null;
  
  @Override
  protected void onStop()
  {
    super.onStop();
    try
    {
      // dismissDialog throws for a dialog that was never shown, so each id is guarded on its own
      // and a failure on one still lets the other and the progress dialog close.
      dismissDialog(1);
    }
    catch (Exception localException1) {}
    try
    {
      dismissDialog(0);
    }
    catch (Exception localException2) {}
    dismissProgressDialog();
  }
  
  final void dismissProgressDialog()
  {
    try
    {
      if (this.progressDialog != null)
      {
        this.progressDialog.dismiss();
      }
      return;
    }
    catch (Exception localException) {}
  }
  
  List queryThemes(String action, int type)
  {
    ArrayList entries = new ArrayList();
    // One entry per resolved activity, so a package with two activities matching the action
    // appears twice; such entries are equal() because equality compares package names.
    Iterator<ResolveInfo> localIterator = this.packageManager.queryIntentActivities(new Intent(action), 0).iterator();
    while (localIterator.hasNext())
    {
      ThemeEntry entry = new ThemeEntry();
      entry.appInfo = localIterator.next().activityInfo.applicationInfo;
      entry.type = type;
      entries.add(entry);
    }
    return entries;
  }
  
  List getGoKeyboardThemes()
  {
    ArrayList localArrayList = new ArrayList();
    Iterator<PackageInfo> localIterator = this.packageManager.getInstalledPackages(0).iterator();
    while (localIterator.hasNext())
    {
      PackageInfo localPackageInfo = localIterator.next();
      // Matches by package-name prefix only; the package declares nothing else that is checked.
      if (localPackageInfo.packageName.startsWith("com.jb.gokeyboard.theme"))
      {
        ThemeEntry localThemeEntry = new ThemeEntry();
        localThemeEntry.appInfo = localPackageInfo.applicationInfo;
        localThemeEntry.type = TYPE_GO_KEYBOARD;
        localArrayList.add(localThemeEntry);
      }
    }
    return localArrayList;
  }
  
  public static boolean isIkeypadTheme(PackageInfo packageInfo)
  {
    boolean isTheme;
    if (packageInfo.permissions == null) {
      isTheme = false;
    } else {
      PermissionInfo[] permissions = packageInfo.permissions;
      int i = permissions.length;
      // Scans the permissions the package declares and stops at the first whose name equals the
      // marker case-insensitively; no match, or no declared permissions, yields false.
      for (int j = 0;; j++)
      {
        if (j >= i)
        {
          isTheme = false;
          break;
        }
        if ("kr.co.iconnect.inputmethod.ikeypad.theme.V1".equalsIgnoreCase(permissions[j].name))
        {
          isTheme = true;
          break;
        }
      }
    }
    return isTheme;
  }
  
  List getIkeypadThemes()
  {
    ArrayList localArrayList = new ArrayList();
    // GET_PERMISSIONS fills PackageInfo.permissions; without it the array would be null and
    // isIkeypadTheme would reject every package.
    Iterator<PackageInfo> localIterator = this.packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS).iterator();
    while (localIterator.hasNext())
    {
      PackageInfo localPackageInfo = localIterator.next();
      if (isIkeypadTheme(localPackageInfo))
      {
        ThemeEntry localThemeEntry = new ThemeEntry();
        localThemeEntry.appInfo = localPackageInfo.applicationInfo;
        localThemeEntry.type = TYPE_IKEYPAD;
        localArrayList.add(localThemeEntry);
      }
    }
    return localArrayList;
  }
  
  final List getSkinThemes()
  {
    ArrayList localArrayList = new ArrayList();
    // Skins are zip files in a "skins" folder at the root of external storage; names come from the
    // ZipFileFilter, so only files it accepts are parsed.
    File skinsDir = new File(Environment.getExternalStorageDirectory(), "skins");
    if (skinsDir.exists())
    {
      String[] skinFiles = skinsDir.list(new ZipFileFilter( this));
      for (int i = 0;; i++)
      {
        if (i >= skinFiles.length) {
          break;
        }
        try
        {
          ThemeEntry localThemeEntry = new ThemeEntry();
          SkinLoader skinLoader = new SkinLoader(skinFiles[i]);
          // A skin that fails to parse is skipped, as is one whose parsing throws, so one bad file
          // doesn't stop the rest.
          if (!skinLoader.parseSkin(this, false)) {
            continue;
          }
          localThemeEntry.title = skinLoader.getSkinName();
          // The file name, not the skin's display name, is what selection matching compares
          // against the stored theme name.
          localThemeEntry.skinName = skinFiles[i];
          localThemeEntry.type = TYPE_SKINS;
          // Skins use this app's own ApplicationInfo so code that reads appInfo, such as label and
          // icon lookups, still has a package.
          localThemeEntry.appInfo = getPackageManager().getApplicationInfo(getPackageName(), 0);
          localArrayList.add(localThemeEntry);
        }
        catch (Exception localException)
        {
          localException.printStackTrace();
        }
      }
    }
    return localArrayList;
  }
  
  final List getCm10Themes()
  {
    SharedPreferences localSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
    ArrayList localArrayList = new ArrayList();
    // The first call scans every installed package and records each match in the provider; once
    // the flag is committed, later calls never rescan and only read the recorded packages back.
    if (!localSharedPreferences.getBoolean(HAS_SCAN_CM10_THEME_KEY, false))
    {
      Iterator<PackageInfo> localIterator = this.packageManager.getInstalledPackages(0).iterator();
      while (localIterator.hasNext())
      {
        PackageInfo localPackageInfo = localIterator.next();
        if (!hasThemeRedirections(localPackageInfo, this)) {
          continue;
        }
        try
        {
          ContentValues localContentValues = new ContentValues( 5);
          // Each matching package name is stored under the THEME column, which is what
          // THEME_PROJECTION reads back on later calls.
          localContentValues.put(Cm10ThemeProvider.Themes.THEME, localPackageInfo.packageName);
          getContentResolver().insert(Cm10ThemeProvider.Themes.CONTENT_URI, localContentValues);
        }
        catch (Exception localException)
        {
          localException.printStackTrace();
        }
        ThemeEntry localThemeEntry = new ThemeEntry();
        localThemeEntry.appInfo = localPackageInfo.applicationInfo;
        localThemeEntry.type = TYPE_CM10;
        localArrayList.add(localThemeEntry);
      }
      // Set even when no package matched, so an empty scan is not repeated.
      localSharedPreferences.edit().putBoolean(HAS_SCAN_CM10_THEME_KEY, true).commit();
    }
    else
    {
      try
      {
        Cursor localCursor = getContentResolver().query(Cm10ThemeProvider.Themes.CONTENT_URI, THEME_PROJECTION, null, null, null);
        if (localCursor != null) {
          while (localCursor.moveToNext())
          {
            ThemeEntry localThemeEntry = new ThemeEntry();
            try
            {
              // Column 0 is THEME, the only column projected.
              localThemeEntry.appInfo = getPackageManager().getApplicationInfo(localCursor.getString(0), 0);
              localThemeEntry.type = TYPE_CM10;
              localArrayList.add(localThemeEntry);
            }
            catch (PackageManager.NameNotFoundException localNameNotFoundException)
            {
              // no longer installed: leave it out
              localNameNotFoundException.printStackTrace();
            }
          }
        }
        localCursor.close();
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
    return localArrayList;
  }
  
  public static boolean hasThemeRedirections(PackageInfo packageInfo, Context context)
  {
    boolean hasRedirections = false;
    try
    {
      String packageName = packageInfo.packageName;
      Resources localResources = context.getPackageManager().getResourcesForApplication(packageName);
      // getIdentifier returns 0 when the package has no XML resource of that name, and then the
      // package is not treated as a theme.
      int xmlId = localResources.getIdentifier("com_android_inputmethod_latin", "xml", packageName);
      if (xmlId != 0)
      {
        XmlResourceParser parser = localResources.getXml(xmlId);
        // Walks parse events until an element named "resource-redirections" appears or the
        // document ends; reaching the end returns false.
        do
        {
          if (parser.next() == XmlResourceParser.END_DOCUMENT) {
            parser.close();
            return hasRedirections;
          }
        } while (!"resource-redirections".equals(parser.getName()));
        parser.close();
        hasRedirections = true;
      }
    }
    catch (Exception localException)
    {
      // Any failure, such as the package's resources not being found, leaves the result false.
      localException.printStackTrace();
    }
    return hasRedirections;
  }
  
  final void loadThemes()
  {
    if (!this.themesLoaded)
    {
      this.selectedPreference = null;
      this.themes = new ArrayList();
      this.themesLoaded = true;
      if (this.builtInThemes) {
        try
        {
          ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), 0);
          // Every built-in theme becomes an entry except the one whose style is
          // KeyboardTheme_Base.
          com.android.inputmethod.keyboard.KeyboardThemes.Theme[] keyboardThemes = com.android.inputmethod.keyboard.KeyboardThemes.THEMES;
          for (int k = 0;; k++)
          {
            if (k >= keyboardThemes.length) {
              break;
            }
            com.android.inputmethod.keyboard.KeyboardThemes.Theme theme = keyboardThemes[k];
            if (theme.styleId == R.style.KeyboardTheme_Base) {
              continue;
            }
            ThemeEntry localThemeEntry = new ThemeEntry();
            localThemeEntry.appInfo = appInfo;
            // The theme id is stored as text; loadBuiltInDrawable parses it back to index
            // PREVIEWS, and the checked state compares it with the current keyboard layout.
            localThemeEntry.id = String.valueOf(theme.themeId);
            // Built-in entries get type 4, the value of TYPE_SUPER_KEYBOARD, but in built-in mode
            // the row summary and title are overridden anyway.
            localThemeEntry.type = 4;
            localThemeEntry.title = theme.name;
            this.themes.add(localThemeEntry);
          }
        }
        catch (Exception localException)
        {
          localException.printStackTrace();
        }
      }
      // Built-in entries are already in the list before the task starts.
      new ThemeScanTask(this).execute(new String[0]);
    }
  }
  
  private static Bitmap scaleBitmap(Bitmap bitmap, int maxHeight, int maxWidth)
  {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    // Shrinks only when both sides exceed their limits, keeping the aspect ratio. Example: a
    // 192x144 bitmap with limits 48 and 48 gets scale min(48/192, 48/144) = 0.25 and becomes
    // 48x36; a 40x100 bitmap is returned unchanged.
    if ((maxHeight < height) && (maxWidth < width))
    {
      float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
      Matrix localMatrix = new Matrix();
      localMatrix.postScale(scale, scale);
      bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, localMatrix, false);
    }
    return bitmap;
  }
  
  @Deprecated
  @Override
  protected void onPrepareDialog(int id, Dialog dialog)
  {
    // Dialog 0 is created once and reused, so its title and icon are refreshed here for whichever
    // preference is selected now.
    if ((id == 0) && (this.selectedPreference != null))
    {
      dialog.setTitle(selectedPreference.getTitle());
      if ((dialog instanceof AlertDialog))
      {
        AlertDialog localAlertDialog3 = (AlertDialog)dialog;
        Drawable icon = packageManager.getApplicationIcon(selectedPreference.entry.appInfo);
        if ((icon instanceof BitmapDrawable))
        {
          Bitmap localBitmap = ((BitmapDrawable)icon).getBitmap();
          Resources localResources = getResources();
          // The launcher icon size bounds both sides, so large icons do not stretch the dialog
          // title.
          int iconSize = localResources.getDimensionPixelSize(android.R.dimen.app_icon_size);
          icon = new BitmapDrawable(localResources, scaleBitmap(localBitmap, iconSize, iconSize));
        }
        localAlertDialog3.setIcon(icon);
      }
    }
    else
    {
      super.onPrepareDialog(id, dialog);
    }
  }
  
  @Override
  protected Dialog onCreateDialog(int id)
  {
    Dialog localDialog;
    // Dialog 1: the theme-set view, with a preview button handled by ShowKeyboardListener and an
    // OK button whose null listener only closes the dialog.
    if (id == 1)
    {
      AlertDialog.Builder localBuilder1 = new AlertDialog.Builder( this).setTitle( R.string.theme_set_title);
      View view = getLayoutInflater().inflate(R.layout.theme_set, null);
      localBuilder1.setView(view);
      ShowKeyboardListener localListener = new ShowKeyboardListener(this);
      AlertDialog alertDialog = localBuilder1.setNegativeButton( R.string.preview, localListener)
          .setPositiveButton(R.string.ok, null).create();
      localDialog = alertDialog;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
      {
        com.android.inputmethod.compat.DialogCompatUtils.setup(localDialog, this, view);
      }
      // CustomColorDismissListener gets the inflated view so it can act on it when the dialog
      // closes.
      alertDialog.setOnDismissListener(new CustomColorDismissListener( this, view));
    }
    else if (id == 0)
    {
      AlertDialog.Builder localBuilder1 = new AlertDialog.Builder( this).setTitle( R.string.themedownload);
      localBuilder1 = localBuilder1.setIcon(R.drawable.ic_ime_settings);
      String[] arrayOfString;
      // The two modes offer different action lists, from different string arrays.
      if (this.builtInThemes)
      {
        arrayOfString = getResources().getStringArray(R.array.theme_action_built_in);
      }
      else
      {
        arrayOfString = getResources().getStringArray(R.array.theme_action);
      }
      ThemeDialogClickListener localThemeDialogClickListener = new ThemeDialogClickListener(this);
      localBuilder1 = localBuilder1.setItems(arrayOfString, localThemeDialogClickListener);
      localBuilder1 = localBuilder1.setNegativeButton(R.string.cancel, null);
      AlertDialog alertDialog = localBuilder1.create();
      localDialog = alertDialog;
      alertDialog.setOnDismissListener(new ThemeDialogDismissListener(this));
    }
    else
    {
      localDialog = super.onCreateDialog(id);
    }
    return localDialog;
  }
  
  private void showPreview(ThemeEntry entry)
  {
    Drawable drawable = this.packageManager.getApplicationIcon(entry.appInfo);
    ImageView localImageView = (ImageView)getLayoutInflater().inflate(R.layout.imageview, null);
    Drawable preview;
    // In built-in mode the preview comes from the bundled PREVIEWS table by entry id; otherwise
    // from the theme package's resources. The app icon is used when neither yields a drawable.
    if (this.builtInThemes)
    {
      preview = loadBuiltInDrawable(entry.id);
    }
    else
    {
      preview = loadPreviewDrawable(entry.appInfo, entry.type, true);
    }
    if (preview != null) {
      drawable = preview;
    }
    CharSequence label;
    if (entry.type == TYPE_IKEYPAD)
    {
      label = loadThemeTitle(entry.appInfo);
    }
    else
    {
      label = this.packageManager.getApplicationLabel(entry.appInfo);
    }
    // subSequence(11) drops exactly the 11 characters of the prefix checked, so a separating space
    // after it stays in the title.
    CharSequence shortLabel = label.toString().toLowerCase().startsWith("go keyboard")
        ? label.subSequence(11, label.length()) : label;
    // Built-in themes and skins share this app's package, so their own stored title is shown
    // instead of the app label.
    CharSequence title = (this.builtInThemes) || (entry.type == TYPE_SKINS)
        ? entry.title : shortLabel;
    localImageView.setImageDrawable(drawable);
    AlertDialog.Builder localBuilder1 = new AlertDialog.Builder(this);
    localBuilder1.setTitle(getString(R.string.preview) + " - " + title)
        .setView(localImageView).setNegativeButton(R.string.done, null).create().show();
  }
  
  void updateCheckedState()
  {
    PreferenceGroup localPreferenceGroup = (PreferenceGroup)findPreference("installed_themes");
    String selectedName = KeyboardPreferences.getThemePackageName(this);
    for (int i = 0;; i++)
    {
      if (i >= localPreferenceGroup.getPreferenceCount()) {
        break;
      }
      ThemePreference preference = (ThemePreference)localPreferenceGroup.getPreference(i);
      // Skins all carry this app's package name, so their file name is what identifies them.
      String entryName = preference.entry.appInfo.packageName;
      if (preference.entry.type == TYPE_SKINS) {
        entryName = preference.entry.skinName;
      }
      // In built-in mode every entry has this app's package, so the theme id must also equal the
      // current keyboard layout; otherwise the name match alone decides.
      if ((selectedName.equals(entryName)) && ((!this.builtInThemes) || (preference.entry.id.equals(KeyboardPreferences.getKeyboardLayoutOrDefault(this))))) {
        preference.setChecked(true);
      } else {
        preference.setChecked(false);
      }
    }
  }
  
  void populatePreferences()
  {
    PreferenceGroup localPreferenceGroup = (PreferenceGroup)findPreference("installed_themes");
    ThemePreferenceClickListener localThemePreferenceClickListener = new ThemePreferenceClickListener(this);
    // Rows are rebuilt from scratch each call, so calling again after the list changes does not
    // leave stale rows.
    localPreferenceGroup.removeAll();
    String selectedName = KeyboardPreferences.getThemePackageName(this);
    if (this.themes.size() == 0)
    {
      // An empty list gets one plain row telling the user to download themes first, instead of an
      // empty group.
      Preference emptyPreference = new Preference(this);
      emptyPreference.setTitle(R.string.no_themes_found);
      emptyPreference.setSummary(R.string.use_the_download_themes_tab_to_download_some_themes_first);
      localPreferenceGroup.addPreference(emptyPreference);
    }
    else if (this.themes.size() > 0)
    {
      Iterator localIterator = this.themes.iterator();
      while (localIterator.hasNext())
      {
        ThemeEntry localThemeEntry = (ThemeEntry)localIterator.next();
        ThemePreference preference = new ThemePreference(this);
        preference.entry = localThemeEntry;
        String summary = "";
        if (localThemeEntry.type == TYPE_GO_KEYBOARD)
        {
          summary = getString(R.string.go_keyboard_theme);
        }
        else if (localThemeEntry.type == TYPE_BETTER_KEYBOARD)
        {
          summary = getString(R.string.better_keyboard_theme);
        }
        else if (localThemeEntry.type == TYPE_SUPER_KEYBOARD)
        {
          summary = getString(R.string.super_keyboard_theme);
        }
        else if (localThemeEntry.type == TYPE_CM10)
        {
          summary = getString(R.string.cm10_theme);
        }
        else if (localThemeEntry.type == TYPE_SKINS)
        {
          summary = localThemeEntry.skinName + " in \"skins\" folder under SD card";
        }
        // Built-in mode overrides whatever summary the type chose.
        if (this.builtInThemes) {
          summary = getString(R.string.build_in_themes);
        }
        CharSequence title;
        if (localThemeEntry.type == TYPE_IKEYPAD)
        {
          title = loadThemeTitle(localThemeEntry.appInfo);
        }
        else
        {
          title = this.packageManager.getApplicationLabel(localThemeEntry.appInfo);
        }
        preference.setLayoutResource(R.layout.preference_holo);
        if (title.toString().toLowerCase().startsWith("go keyboard"))
        {
          title = title.subSequence(11, title.length());
        }
        preference.setTitle(title);
        // Set after the label-based title so built-in themes and skins show their own stored
        // names.
        if ((this.builtInThemes) || (localThemeEntry.type == TYPE_SKINS)) {
          preference.setTitle(localThemeEntry.title);
        }
        preference.setSummary(summary);
        // Row icons are set only on Honeycomb and later, through the compat helper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
          try
          {
            Drawable icon;
            if (this.builtInThemes) {
              icon = loadBuiltInDrawable(localThemeEntry.id);
            } else {
              icon = loadPreviewDrawable(localThemeEntry.appInfo, localThemeEntry.type, false);
            }
            // When no preview applies, as for CM10 rows (their preview loads only for the dialog)
            // or types without one, the app's icon is shown.
            if (icon == null) {
              icon = this.packageManager.getApplicationIcon(localThemeEntry.appInfo);
            }
            if ((icon instanceof BitmapDrawable))
            {
              Bitmap bitmap = ((BitmapDrawable)icon).getBitmap();
              int iconSize = getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
              icon = new BitmapDrawable(getResources(), scaleBitmap(bitmap, iconSize, iconSize));
            }
            com.android.inputmethod.compat.HoneycombCompatUtils.setIcon(preference, icon);
          }
          catch (Throwable localThrowable)
          {
            // Any failure while loading or scaling falls back to the system default app icon, so
            // one broken package does not stop the list.
            com.android.inputmethod.compat.HoneycombCompatUtils.setIcon(preference,
                getResources().getDrawable(android.R.drawable.sym_def_app_icon));
          }
        }
        preference.setOnPreferenceClickListener(localThemePreferenceClickListener);
        // Same matching rule as updateCheckedState, applied as each row is created.
        String entryName = preference.entry.type == TYPE_SKINS
            ? preference.entry.skinName : preference.entry.appInfo.packageName;
        preference.setChecked((selectedName.equals(entryName)) && ((!this.builtInThemes)
            || (preference.entry.id.equals(KeyboardPreferences.getKeyboardLayoutOrDefault(this)))));
        localPreferenceGroup.addPreference(preference);
      }
    }
  }
  
  final void removeBuiltInTheme(ThemeEntry entry)
  {
    // entries of one package are equal(), so drop this very entry
    this.themes.removeIf(localThemeEntry -> localThemeEntry == entry);
    // The whole group is rebuilt so the removed row disappears.
    populatePreferences();
  }
  
  private Drawable loadBuiltInDrawable(String id)
  {
    try
    {
      // A non-numeric id returns null, as does one outside PREVIEWS; ThemeEntry's default id is
      // "8".
      int i = Integer.valueOf(id);
      if ((i >= 0) && (i < com.android.inputmethod.keyboard.KeyboardThemes.PREVIEWS.length))
      {
        return getResources().getDrawable(com.android.inputmethod.keyboard.KeyboardThemes.PREVIEWS[i]);
      }
    }
    catch (NumberFormatException localNumberFormatException) {}
    return null;
  }
  
  private Drawable loadPreviewDrawable(ApplicationInfo appInfo, int type, boolean forPreviewDialog)
  {
    Drawable preview = null;
    Resources localResources;
    // Each type names its preview drawable differently; a missing name makes getIdentifier return
    // 0, getDrawable then throws, and the catch leaves the result null.
    if (type == TYPE_GO_KEYBOARD)
    {
      try
      {
        localResources = this.packageManager.getResourcesForApplication(appInfo);
        preview = localResources.getDrawable(localResources.getIdentifier("preview_img", "drawable", appInfo.packageName));
      }
      catch (Throwable localThrowable2) {}
    }
    else if (type == TYPE_IKEYPAD)
    {
      try
      {
        localResources = this.packageManager.getResourcesForApplication(appInfo);
        preview = localResources.getDrawable(localResources.getIdentifier("screenshot", "drawable", appInfo.packageName));
      }
      catch (Throwable localThrowable1) {}
    }
    else if (type == TYPE_CM10)
    {
      // CM10 previews load only for the preview dialog, so list rows fall back to the app icon.
      if (forPreviewDialog) {
        try
        {
          localResources = this.packageManager.getResourcesForApplication(appInfo);
          preview = localResources.getDrawable(localResources.getIdentifier("preview", "drawable", appInfo.packageName));
        }
        catch (Throwable localThrowable4) {}
      }
    }
    else if (type == TYPE_SKINS)
    {
      // Skins have no per-skin image, so they all get the system default app icon.
      preview = getResources().getDrawable(android.R.drawable.sym_def_app_icon);
    }
    return preview;
  }
  
  private String loadThemeTitle(ApplicationInfo appInfo)
  {
    Resources localResources = null;
    // Starts as the package name, which is returned if the package or its "theme_title" string
    // can't be loaded.
    String title = appInfo.packageName;
    try
    {
      localResources = this.packageManager.getResourcesForApplication(appInfo);
      title = localResources.getString(localResources.getIdentifier("theme_title", "string", appInfo.packageName));
    }
    catch (Throwable localThrowable) {}
    return title;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
    {
      setTheme(android.R.style.Theme_Holo);
      com.android.inputmethod.compat.HoneycombCompatUtils.setupActionBar(this);
    }
    this.broadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
    IntentFilter filter = new IntentFilter();
    filter.addAction(REFRESH_ACTION);
    this.broadcastManager.registerReceiver(this.themeReceiver, filter);
    // Any launching action containing "PREMIUM" switches to package-based themes.
    if ((getIntent() != null) && (getIntent().getAction() != null) && (getIntent().getAction().contains("PREMIUM"))) {
      this.builtInThemes = false;
    }
    addPreferencesFromResource(this.builtInThemes ? R.xml.theme_pref_buildin : R.xml.theme_pref);
    try
    {
      Preference testPreference = findPreference("test_it");
      if (testPreference != null)
      {
        testPreference.setOnPreferenceClickListener(new InputMethodSetupClickListener(this));
      }
      // A missing or non-edit-text "test_it" preference throws here, and the catch skips the rest
      // of this block so the remaining setup still runs.
      EditText localEditText = ((EditTextPreference)testPreference).getEditText();
      String downloadAction;
      if (this.builtInThemes)
      {
        downloadAction = "com.zl.inputmethod.latin.THEME_DOWNLOAD";
      }
      else
      {
        downloadAction = "com.zl.inputmethod.latin.THEME_DOWNLOAD_PREMIUM";
      }
      // The edit field carries a mode-specific download action as an intent URI in its private IME
      // options.
      localEditText.setPrivateImeOptions(new Intent(downloadAction).toUri(0));
      localEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
          | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
    }
    catch (Exception localException) {}
    Preference downloadPreference = findPreference("download_theme");
    if (downloadPreference != null)
    {
      downloadPreference.setOnPreferenceClickListener(new DownloadThemeClickListener(this));
    }
    // Assigned before loadThemes, because the query methods and populatePreferences read this
    // field.
    this.packageManager = getPackageManager();
    loadThemes();
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {}
  
  @Override
  protected void onPause()
  {
    super.onPause();
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
  }
  
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    try
    {
      this.broadcastManager.unregisterReceiver(this.themeReceiver);
      return;
    }
    catch (Exception localException) {}
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    boolean handled;
    // The action-bar home button closes the screen; other items go to the default handling.
    if (item.getItemId() != android.R.id.home)
    {
      handled = super.onOptionsItemSelected(item);
    }
    else
    {
      finish();
      handled = true;
    }
    return handled;
  }
  
  /**
   * One theme in the list: its source package, a TYPE_ value, a built-in theme id, a display title
   * and, for skins, the zip file name.
   */
  static final class ThemeEntry
  {
    ApplicationInfo appInfo;
    private Uri previewUri;
    private long timestamp;
    String skinName = "";
    /**
     * Defaults to 1, the value of TYPE_BETTER_KEYBOARD, for entries whose type is not set.
     */
    int type = 1;
    String id = "8";
    String title = "";
    
    private ThemeEntry() {}
    
    @Override
    public final String toString()
    {
      // Title, a space, then the package name; appInfo must be set.
      return this.title + " " + this.appInfo.packageName;
    }
    
    @Override
    public final boolean equals(Object obj)
    {
      // Entries compare by package name only, so different built-in themes or skins sharing this
      // app's package are equal; two entries with null appInfo are also equal.
      boolean equal = true;
      if (this != obj) {
        if (obj == null) {
          equal = false;
        } else if (getClass() != obj.getClass()) {
          equal = false;
        } else {
          ThemeEntry other = (ThemeEntry)obj;
          if (this.appInfo == null)
          {
            if (other.appInfo != null) {
              equal = false;
            }
          }
          else if (!this.appInfo.packageName.equals(other.appInfo.packageName))
          {
            equal = false;
          }
        }
      }
      return equal;
    }
    
    @Override
    public final int hashCode()
    {
      int i;
      if (this.appInfo == null)
      {
        i = 0;
      }
      else
      {
        i = this.appInfo.hashCode();
      }
      // Uses the ApplicationInfo object's own hash plus 31, or 31 when appInfo is null.
      return i + 31;
    }
  }
  
  /**
   * A checkbox row that carries the ThemeEntry it shows, so updateCheckedState and the dialogs can
   * read it back.
   */
  static final class ThemePreference
    extends CheckBoxPreference
  {
    ThemeList.ThemeEntry entry;
    
    public ThemePreference( Context context)
    {
      super(context);
    }
  }
}
