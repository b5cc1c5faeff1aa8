package com.zl.inputmethod.latin.enhanced;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import com.zl.inputmethod.latin.R;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ThemeList
  extends PreferenceActivity
  implements AdapterView.OnItemClickListener
{
  private static int TYPE_BETTER_KEYBOARD = 1;
  private static int TYPE_CM10 = 6;
  private static String HAS_SCAN_CM10_THEME_KEY = "pref_has_scan_cm10_theme";
  private static int TYPE_IKEYPAD = 5;
  private static int TYPE_RESERVED_0;
  private static int TYPE_RESERVED_2 = 2;
  private static int TYPE_RESERVED_3 = 3;
  private static int TYPE_SKINS = 7;
  private static int TYPE_SUPER_KEYBOARD = 4;
  public static final String REFRESH_ACTION = "ACTION_" + ThemeList.class.getName() + "_REFRESH";
  private static final String[] THEME_PROJECTION = { "theme" };
  List themes = new ArrayList();
  private LocalBroadcastManager broadcastManager;
  boolean builtInThemes = true;
  ProgressDialog progressDialog = null;
  ThemePreference selectedPreference = null;
  private BroadcastReceiver themeReceiver = new ThemeListReceiver(this);
  boolean themesLoaded = false;
  PackageManager packageManager = null;
  
  @Override
  protected void onStop()
  {
    super.onStop();
    try
    {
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
        ProgressDialog localProgressDialog = this.progressDialog;
        localProgressDialog.dismiss();
      }
      return;
    }
    catch (Exception localException) {}
  }
  
  List queryThemes(String paramString, int paramInt)
  {
    ArrayList localArrayList = new ArrayList();
    Intent localIntent = new Intent(paramString);
    Iterator<ResolveInfo> localIterator = this.packageManager.queryIntentActivities(localIntent, 0).iterator();
    while (localIterator.hasNext())
    {
      ThemeEntry localThemeEntry = new ThemeEntry();
      ActivityInfo localActivityInfo = ((ResolveInfo)localIterator.next()).activityInfo;
      localThemeEntry.appInfo = localActivityInfo.applicationInfo;
      localThemeEntry.type = paramInt;
      localArrayList.add(localThemeEntry);
    }
    return localArrayList;
  }
  
  List getGoKeyboardThemes()
  {
    ArrayList localArrayList = new ArrayList();
    Iterator<PackageInfo> localIterator = this.packageManager.getInstalledPackages(0).iterator();
    while (localIterator.hasNext())
    {
      PackageInfo localPackageInfo = (PackageInfo)localIterator.next();
      if (localPackageInfo.packageName.startsWith("com.jb.gokeyboard.theme"))
      {
        ThemeEntry localThemeEntry = new ThemeEntry();
        localThemeEntry.appInfo = localPackageInfo.applicationInfo;
        localThemeEntry.type = 0;
        localArrayList.add(localThemeEntry);
      }
    }
    return localArrayList;
  }
  
  public static boolean isIkeypadTheme(PackageInfo paramPackageInfo)
  {
    boolean bool1;
    if (paramPackageInfo.permissions == null) {
      bool1 = false;
    } else {
      PermissionInfo[] arrayOfPermissionInfo = paramPackageInfo.permissions;
      int i = arrayOfPermissionInfo.length;
      for (int j = 0;; j++)
      {
        if (j >= i)
        {
          bool1 = false;
          break;
        }
        String str = arrayOfPermissionInfo[j].name;
        boolean bool2 = "kr.co.iconnect.inputmethod.ikeypad.theme.V1".equalsIgnoreCase(str);
        if (bool2)
        {
          bool1 = true;
          break;
        }
      }
    }
    return bool1;
  }
  
  List getIkeypadThemes()
  {
    ArrayList localArrayList = new ArrayList();
    Iterator<PackageInfo> localIterator = this.packageManager.getInstalledPackages(4096).iterator();
    while (localIterator.hasNext())
    {
      PackageInfo localPackageInfo = (PackageInfo)localIterator.next();
      if (isIkeypadTheme(localPackageInfo))
      {
        ThemeEntry localThemeEntry = new ThemeEntry();
        localThemeEntry.appInfo = localPackageInfo.applicationInfo;
        localThemeEntry.type = 5;
        localArrayList.add(localThemeEntry);
      }
    }
    return localArrayList;
  }
  
  final List getSkinThemes()
  {
    ArrayList localArrayList = new ArrayList();
    File localFile = new File(Environment.getExternalStorageDirectory(), "skins");
    if (localFile.exists())
    {
      Object localObject = new ZipFileFilter( this);
      String[] arrayOfString = localFile.list((FilenameFilter)localObject);
      for (int i = 0;; i++)
      {
        int j = arrayOfString.length;
        if (i >= j) {
          break;
        }
        try
        {
          ThemeEntry localThemeEntry = new ThemeEntry();
          SkinLoader localSkinLoader2 = new SkinLoader(arrayOfString[i]);
          if (!localSkinLoader2.parseSkin(this, false)) {
            continue;
          }
          String str1 = localSkinLoader2.getSkinName();
          localThemeEntry.title = str1;
          String str2 = arrayOfString[i];
          localThemeEntry.skinName = str2;
          localThemeEntry.type = 7;
          PackageManager localPackageManager = getPackageManager();
          String str3 = getPackageName();
          int k = 0;
          ApplicationInfo localApplicationInfo = localPackageManager.getApplicationInfo(str3, k);
          localThemeEntry.appInfo = localApplicationInfo;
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
    boolean bool = localSharedPreferences.getBoolean(HAS_SCAN_CM10_THEME_KEY, false);
    if (!bool)
    {
      Iterator<PackageInfo> localIterator = this.packageManager.getInstalledPackages(0).iterator();
      while (localIterator.hasNext())
      {
        PackageInfo localPackageInfo = (PackageInfo)localIterator.next();
        boolean bool1 = hasThemeRedirections(localPackageInfo, this);
        if (!bool1) {
          continue;
        }
        try
        {
          int j = 5;
          ContentValues localContentValues = new ContentValues( j);
          String str1 = localPackageInfo.packageName;
          localContentValues.put("theme", str1);
          ContentResolver localContentResolver = getContentResolver();
          Uri localUri = Cm10ThemeProvider.Themes.CONTENT_URI;
          localContentResolver.insert(localUri, localContentValues);
        }
        catch (Exception localException)
        {
          localException.printStackTrace();
        }
        ThemeEntry localThemeEntry = new ThemeEntry();
        localThemeEntry.appInfo = localPackageInfo.applicationInfo;
        localThemeEntry.type = 6;
        localArrayList.add(localThemeEntry);
      }
      localSharedPreferences.edit().putBoolean(HAS_SCAN_CM10_THEME_KEY, true).commit();
    }
    else
    {
      try
      {
        ContentResolver localContentResolver = getContentResolver();
        Uri localUri = Cm10ThemeProvider.Themes.CONTENT_URI;
        String[] arrayOfString = THEME_PROJECTION;
        Cursor localCursor = localContentResolver.query(localUri, arrayOfString, null, null, null);
        if (localCursor != null) {
          while (localCursor.moveToNext())
          {
            ThemeEntry localThemeEntry = new ThemeEntry();
            PackageManager localPackageManager = getPackageManager();
            String str2 = localCursor.getString(0);
            int k = 0;
            try
            {
              ApplicationInfo localApplicationInfo = localPackageManager.getApplicationInfo(str2, k);
              localThemeEntry.appInfo = localApplicationInfo;
              localThemeEntry.type = 6;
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
  
  public static boolean hasThemeRedirections(PackageInfo paramPackageInfo, Context paramContext)
  {
    boolean bool1 = false;
    try
    {
      String str1 = paramPackageInfo.packageName;
      Resources localResources = paramContext.getPackageManager().getResourcesForApplication(str1);
      int i = localResources.getIdentifier("com_android_inputmethod_latin", "xml", str1);
      if (i != 0)
      {
        XmlResourceParser localXmlResourceParser = localResources.getXml(i);
        do
        {
          // 1 is the end of the document
          if (localXmlResourceParser.next() == 1) {
            localXmlResourceParser.close();
            return bool1;
          }
        } while (!"resource-redirections".equals(localXmlResourceParser.getName()));
        localXmlResourceParser.close();
        bool1 = true;
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return bool1;
  }
  
  final void loadThemes()
  {
    if (!this.themesLoaded)
    {
      this.selectedPreference = null;
      this.themes = new ArrayList();
      boolean bool1 = true;
      this.themesLoaded = bool1;
      if (this.builtInThemes) {
        try
        {
          PackageManager localPackageManager = getPackageManager();
          String str1 = getPackageName();
          int i = 0;
          ApplicationInfo localApplicationInfo2 = localPackageManager.getApplicationInfo(str1, i);
          com.android.inputmethod.keyboard.KeyboardThemes.Theme[] arrayOfT = com.android.inputmethod.keyboard.KeyboardThemes.THEMES;
          int j = arrayOfT.length;
          for (int k = 0;; k++)
          {
            if (k >= j) {
              break;
            }
            com.android.inputmethod.keyboard.KeyboardThemes.Theme localT = arrayOfT[k];
            int m = localT.styleId;
            int n = R.style.KeyboardTheme_Base;
            if (m == n) {
              continue;
            }
            ThemeEntry localThemeEntry = new ThemeEntry();
            localThemeEntry.appInfo = localApplicationInfo2;
            String str2 = String.valueOf(localT.themeId);
            localThemeEntry.id = str2;
            localThemeEntry.type = 4;
            String str3 = localT.name;
            localThemeEntry.title = str3;
            this.themes.add(localThemeEntry);
          }
        }
        catch (Exception localException)
        {
          localException.printStackTrace();
        }
      }
      ThemeScanTask localThemeScanTask = new ThemeScanTask(this);
      String[] arrayOfString = new String[0];
      localThemeScanTask.execute(arrayOfString);
    }
  }
  
  private static Bitmap scaleBitmap(Bitmap paramBitmap, int paramInt1, int paramInt2)
  {
    int i = paramBitmap.getWidth();
    int j = paramBitmap.getHeight();
    if ((paramInt1 < j) && (paramInt2 < i))
    {
      float f1 = paramInt2;
      float f2 = i;
      float f3 = f1 / f2;
      float f4 = paramInt1;
      float f5 = j;
      f4 /= f5;
      float f6 = Math.min(f3, f4);
      Matrix localMatrix = new Matrix();
      localMatrix.postScale(f6, f6);
      paramBitmap = Bitmap.createBitmap(paramBitmap, 0, 0, i, j, localMatrix, false);
    }
    return paramBitmap;
  }
  
  @Deprecated
  @Override
  protected void onPrepareDialog(int id, Dialog dialog)
  {
    if ((id == 0) && (this.selectedPreference != null))
    {
      CharSequence localCharSequence = selectedPreference.getTitle();
      dialog.setTitle(localCharSequence);
      if ((dialog instanceof AlertDialog))
      {
        AlertDialog localAlertDialog3 = (AlertDialog)dialog;
        PackageManager localPackageManager3 = packageManager;
        ApplicationInfo localApplicationInfo3 = selectedPreference.entry.appInfo;
        Drawable localDrawable2 = localPackageManager3.getApplicationIcon(localApplicationInfo3);
        if ((localDrawable2 instanceof BitmapDrawable))
        {
          Bitmap localBitmap = ((BitmapDrawable)localDrawable2).getBitmap();
          Resources localResources = getResources();
          int k = android.R.dimen.app_icon_size;
          int m = localResources.getDimensionPixelSize(k);
          localResources = getResources();
          int n = m;
          int i1 = m;
          Bitmap localBitmap2 = scaleBitmap(localBitmap, n, i1);
          BitmapDrawable localBitmapDrawable = new BitmapDrawable(localResources, localBitmap2);
          localDrawable2 = localBitmapDrawable;
        }
        localAlertDialog3.setIcon(localDrawable2);
      }
    }
    else
    {
      super.onPrepareDialog(id, dialog);
    }
  }
  
  @Override
  protected Dialog onCreateDialog(int paramInt)
  {
    Dialog localDialog;
    if (paramInt == 1)
    {
      AlertDialog.Builder localBuilder1 = new AlertDialog.Builder( this).setTitle( R.string.theme_set_title);
      int i = R.layout.theme_set;
      View localView1 = getLayoutInflater().inflate(i, null);
      localBuilder1.setView(localView1);
      ShowInputMethodPickerListener localListener = new ShowInputMethodPickerListener(this);
      AlertDialog.Builder localBuilder2 = localBuilder1.setNegativeButton( R.string.preview, localListener);
      int j = R.string.ok;
      AlertDialog.Builder localBuilder3 = localBuilder2.setPositiveButton(j, null);
      AlertDialog localAlertDialog2 = localBuilder3.create();
      localDialog = localAlertDialog2;
      if (Build.VERSION.SDK_INT >= 8)
      {
        com.android.inputmethod.compat.DialogCompatUtils.setup(localDialog, this, localView1);
      }
      localAlertDialog2.setOnDismissListener(new CustomColorDismissListener( this, localView1));
    }
    else if (paramInt == 0)
    {
      AlertDialog.Builder localBuilder1 = new AlertDialog.Builder( this).setTitle( R.string.themedownload);
      int i1 = R.drawable.ic_ime_settings;
      localBuilder1 = localBuilder1.setIcon(i1);
      String[] arrayOfString;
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
      int i3 = R.string.cancel;
      localBuilder1 = localBuilder1.setNegativeButton(i3, null);
      AlertDialog localAlertDialog1 = localBuilder1.create();
      localDialog = localAlertDialog1;
      localAlertDialog1.setOnDismissListener(new ThemeDialogDismissListener(this));
    }
    else
    {
      localDialog = super.onCreateDialog(paramInt);
    }
    return localDialog;
  }
  
  private void showPreview(ThemeEntry paramThemeEntry)
  {
    PackageManager localPackageManager1 = this.packageManager;
    ApplicationInfo localApplicationInfo1 = paramThemeEntry.appInfo;
    Drawable localDrawable1 = localPackageManager1.getApplicationIcon(localApplicationInfo1);
    int i = R.layout.imageview;
    ImageView localImageView = (ImageView)getLayoutInflater().inflate(i, null);
    Drawable localObject1;
    if (this.builtInThemes)
    {
      localObject1 = loadBuiltInDrawable(paramThemeEntry.id);
    }
    else
    {
      localObject1 = loadPreviewDrawable(paramThemeEntry.appInfo, paramThemeEntry.type, true);
    }
    if (localObject1 != null) {
      localDrawable1 = localObject1;
    }
    CharSequence localObject4;
    if (paramThemeEntry.type == 5)
    {
      localObject4 = loadThemeTitle(paramThemeEntry.appInfo);
    }
    else
    {
      localObject4 = this.packageManager.getApplicationLabel(paramThemeEntry.appInfo);
    }
    CharSequence localObject5 = localObject4.toString().toLowerCase().startsWith("go keyboard")
        ? localObject4.subSequence(11, localObject4.length()) : localObject4;
    CharSequence localObject7 = (this.builtInThemes) || (paramThemeEntry.type == 7)
        ? paramThemeEntry.title : localObject5;
    localImageView.setImageDrawable(localDrawable1);
    AlertDialog.Builder localBuilder1 = new AlertDialog.Builder(this);
    String str5 = getString(R.string.preview);
    StringBuilder localStringBuilder1 = new StringBuilder(str5);
    localStringBuilder1 = localStringBuilder1.append(" - ");
    String str6 = localStringBuilder1.append((Object)localObject7).toString();
    AlertDialog.Builder localBuilder2 = localBuilder1.setTitle(str6);
    localBuilder2 = localBuilder2.setView(localImageView);
    int i3 = R.string.done;
    AlertDialog localAlertDialog = localBuilder2.setNegativeButton(i3, null).create();
    localAlertDialog.show();
  }
  
  void updateCheckedState()
  {
    PreferenceGroup localPreferenceGroup = (PreferenceGroup)findPreference("installed_themes");
    String str = KeyboardPreferences.getThemePackageName(this);
    for (int i = 0;; i++)
    {
      int j = localPreferenceGroup.getPreferenceCount();
      if (i >= j) {
        break;
      }
      Preference localPreference1 = localPreferenceGroup.getPreference(i);
      ThemePreference localThemePreference = (ThemePreference)localPreference1;
      String str1 = localThemePreference.entry.appInfo.packageName;
      if (localThemePreference.entry.type == 7) {
        str1 = localThemePreference.entry.skinName;
      }
      boolean bool = str.equals(str1);
      if ((bool) && ((!this.builtInThemes) || (localThemePreference.entry.id.equals(KeyboardPreferences.getKeyboardLayoutOrDefault(this))))) {
        localThemePreference.setChecked(true);
      } else {
        localThemePreference.setChecked(false);
      }
    }
  }
  
  void populatePreferences()
  {
    PreferenceGroup localPreferenceGroup = (PreferenceGroup)findPreference("installed_themes");
    ThemePreferenceClickListener localThemePreferenceClickListener = new ThemePreferenceClickListener(this);
    localPreferenceGroup.removeAll();
    String localObject1 = KeyboardPreferences.getThemePackageName(this);
    if (this.themes.size() == 0)
    {
      Preference localPreference1 = new Preference(this);
      int k = R.string.no_themes_found;
      localPreference1.setTitle(k);
      int m = R.string.use_the_download_themes_tab_to_download_some_themes_first;
      localPreference1.setSummary(m);
      localPreferenceGroup.addPreference(localPreference1);
    }
    else if (this.themes.size() > 0)
    {
      Iterator localIterator = this.themes.iterator();
      while (localIterator.hasNext())
      {
        ThemeEntry localThemeEntry = (ThemeEntry)localIterator.next();
        ThemePreference localPreference2 = new ThemePreference(this);
        localPreference2.entry = localThemeEntry;
        String localObject3 = "";
        if (localThemeEntry.type == TYPE_RESERVED_0)
        {
          localObject3 = getString(R.string.go_keyboard_theme);
        }
        else if (localThemeEntry.type == TYPE_BETTER_KEYBOARD)
        {
          localObject3 = getString(R.string.better_keyboard_theme);
        }
        else if (localThemeEntry.type == TYPE_SUPER_KEYBOARD)
        {
          localObject3 = getString(R.string.super_keyboard_theme);
        }
        else if (localThemeEntry.type == TYPE_CM10)
        {
          localObject3 = getString(R.string.cm10_theme);
        }
        else if (localThemeEntry.type == TYPE_SKINS)
        {
          String str2 = localThemeEntry.skinName;
          StringBuilder localStringBuilder = new StringBuilder(str2);
          localStringBuilder = localStringBuilder.append(" in \"skins\" folder under SD card");
          localObject3 = localStringBuilder.toString();
        }
        if (this.builtInThemes) {
          localObject3 = getString(R.string.build_in_themes);
        }
        CharSequence localObject4;
        if (localThemeEntry.type == 5)
        {
          localObject4 = loadThemeTitle(localThemeEntry.appInfo);
        }
        else
        {
          localObject4 = this.packageManager.getApplicationLabel(localThemeEntry.appInfo);
        }
        localPreference2.setLayoutResource(R.layout.preference_holo);
        if (localObject4.toString().toLowerCase().startsWith("go keyboard"))
        {
          localObject4 = localObject4.subSequence(11, localObject4.length());
        }
        localPreference2.setTitle(localObject4);
        if ((this.builtInThemes) || (localThemeEntry.type == 7)) {
          localPreference2.setTitle(localThemeEntry.title);
        }
        localPreference2.setSummary(localObject3);
        if (Build.VERSION.SDK_INT >= 11)
        {
          try
          {
            Drawable localObject5;
            if (this.builtInThemes) {
              localObject5 = loadBuiltInDrawable(localThemeEntry.id);
            } else {
              localObject5 = loadPreviewDrawable(localThemeEntry.appInfo, localThemeEntry.type, false);
            }
            if (localObject5 == null) {
              localObject5 = this.packageManager.getApplicationIcon(localThemeEntry.appInfo);
            }
            if ((localObject5 instanceof BitmapDrawable))
            {
              Bitmap localObject14 = ((BitmapDrawable)localObject5).getBitmap();
              int localObject9 = getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
              localObject5 = new BitmapDrawable(getResources(), scaleBitmap(localObject14, localObject9, localObject9));
            }
            com.android.inputmethod.compat.HoneycombCompatUtils.setIcon(localPreference2, localObject5);
          }
          catch (Throwable localThrowable)
          {
            com.android.inputmethod.compat.HoneycombCompatUtils.setIcon(localPreference2,
                getResources().getDrawable(android.R.drawable.sym_def_app_icon));
          }
        }
        localPreference2.setOnPreferenceClickListener(localThemePreferenceClickListener);
        String localObject9 = localPreference2.entry.type == TYPE_SKINS
            ? localPreference2.entry.skinName : localPreference2.entry.appInfo.packageName;
        localPreference2.setChecked((localObject1.equals(localObject9)) && ((!this.builtInThemes)
            || (localPreference2.entry.id.equals(KeyboardPreferences.getKeyboardLayoutOrDefault(this)))));
        localPreferenceGroup.addPreference(localPreference2);
      }
    }
  }
  
  final void removeBuiltInTheme(ThemeEntry paramThemeEntry)
  {
    // entries of one package are equal(), so drop this very entry
    this.themes.removeIf(localThemeEntry -> localThemeEntry == paramThemeEntry);
    populatePreferences();
  }
  
  private Drawable loadBuiltInDrawable(String paramString)
  {
    try
    {
      int i = Integer.valueOf(paramString);
      if ((i >= 0) && (i < com.android.inputmethod.keyboard.KeyboardThemes.PREVIEWS.length))
      {
        return getResources().getDrawable(com.android.inputmethod.keyboard.KeyboardThemes.PREVIEWS[i]);
      }
    }
    catch (NumberFormatException localNumberFormatException) {}
    return null;
  }
  
  private Drawable loadPreviewDrawable(ApplicationInfo paramApplicationInfo, int paramInt, boolean paramBoolean)
  {
    Drawable localObject13 = null;
    Resources localResources;
    if (paramInt == 0)
    {
      try
      {
        localResources = this.packageManager.getResourcesForApplication(paramApplicationInfo);
        String str1 = "preview_img";
        String str2 = "drawable";
        String str3 = paramApplicationInfo.packageName;
        int j = localResources.getIdentifier(str1, str2, str3);
        localObject13 = localResources.getDrawable(j);
      }
      catch (Throwable localThrowable2) {}
    }
    else if (paramInt == TYPE_IKEYPAD)
    {
      try
      {
        localResources = this.packageManager.getResourcesForApplication(paramApplicationInfo);
        String str4 = "screenshot";
        String str5 = "drawable";
        String str6 = paramApplicationInfo.packageName;
        int i = localResources.getIdentifier(str4, str5, str6);
        localObject13 = localResources.getDrawable(i);
      }
      catch (Throwable localThrowable1) {}
    }
    else if (paramInt == TYPE_CM10)
    {
      if (paramBoolean) {
        try
        {
          localResources = this.packageManager.getResourcesForApplication(paramApplicationInfo);
          String str11 = "preview";
          String str12 = "drawable";
          String str13 = paramApplicationInfo.packageName;
          int i5 = localResources.getIdentifier(str11, str12, str13);
          localObject13 = localResources.getDrawable(i5);
        }
        catch (Throwable localThrowable4) {}
      }
    }
    else if (paramInt == TYPE_SKINS)
    {
      Resources localObject6 = getResources();
      int k = android.R.drawable.sym_def_app_icon;
      localObject13 = localObject6.getDrawable(k);
    }
    return localObject13;
  }
  
  private String loadThemeTitle(ApplicationInfo paramApplicationInfo)
  {
    Resources localResources = null;
    String str1 = paramApplicationInfo.packageName;
    try
    {
      localResources = this.packageManager.getResourcesForApplication(paramApplicationInfo);
      String str2 = "theme_title";
      String str3 = "string";
      String str4 = paramApplicationInfo.packageName;
      int i = localResources.getIdentifier(str2, str3, str4);
      str1 = localResources.getString(i);
    }
    catch (Throwable localThrowable) {}
    return str1;
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    if (Build.VERSION.SDK_INT >= 11)
    {
      int i = android.R.style.Theme_Holo;
      setTheme(i);
      com.android.inputmethod.compat.HoneycombCompatUtils.setupActionBar(this);
    }
    this.broadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
    IntentFilter localObject1 = new IntentFilter();
    localObject1.addAction(REFRESH_ACTION);
    this.broadcastManager.registerReceiver(this.themeReceiver, localObject1);
    if ((getIntent() != null) && (getIntent().getAction() != null) && (getIntent().getAction().contains("PREMIUM"))) {
      this.builtInThemes = false;
    }
    addPreferencesFromResource(this.builtInThemes ? R.xml.theme_pref_buildin : R.xml.theme_pref);
    try
    {
      Preference localObject4 = findPreference("test_it");
      if (localObject4 != null)
      {
        InputMethodSetupClickListener localInputMethodSetupClickListener = new InputMethodSetupClickListener(this);
        localObject4.setOnPreferenceClickListener(localInputMethodSetupClickListener);
      }
      EditText localEditText = ((EditTextPreference)localObject4).getEditText();
      String str2;
      if (this.builtInThemes)
      {
        str2 = "com.zl.inputmethod.latin.THEME_DOWNLOAD";
      }
      else
      {
        str2 = "com.zl.inputmethod.latin.THEME_DOWNLOAD_PREMIUM";
      }
      localEditText.setPrivateImeOptions(new Intent(str2).toUri(0));
      int m = 311297;
      localEditText.setInputType(m);
    }
    catch (Exception localException) {}
    Preference localObject5 = findPreference("download_theme");
    if (localObject5 != null)
    {
      localObject5.setOnPreferenceClickListener(new DownloadThemeClickListener(this));
    }
    this.packageManager = getPackageManager();
    loadThemes();
  }
  
  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {}
  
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
      LocalBroadcastManager localN = this.broadcastManager;
      BroadcastReceiver localBroadcastReceiver = this.themeReceiver;
      localN.unregisterReceiver(localBroadcastReceiver);
      return;
    }
    catch (Exception localException) {}
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem paramMenuItem)
  {
    int j = paramMenuItem.getItemId();
    int k = android.R.id.home;
    boolean bool1;
    if (j != k)
    {
      bool1 = super.onOptionsItemSelected(paramMenuItem);
    }
    else
    {
      finish();
      bool1 = true;
    }
    return bool1;
  }
  
  static final class ThemeEntry
  {
    ApplicationInfo appInfo;
    private Uri previewUri;
    private long timestamp;
    String skinName = "";
    int type = 1;
    String id = "8";
    String title = "";
    
    private ThemeEntry() {}
    
    @Override
    public final String toString()
    {
      StringBuilder localStringBuilder1 = new StringBuilder(String.valueOf(this.title));
      String str1 = " ";
      StringBuilder localStringBuilder2 = localStringBuilder1.append(str1);
      String str2 = this.appInfo.packageName;
      return localStringBuilder2.append(str2).toString();
    }
    
    @Override
    public final boolean equals(Object paramObject)
    {
      boolean bool1 = true;
      if (this != paramObject) {
        if (paramObject == null) {
          bool1 = false;
        } else if (getClass() != paramObject.getClass()) {
          bool1 = false;
        } else {
          ThemeEntry localThemeEntry = (ThemeEntry)paramObject;
          if (this.appInfo == null)
          {
            if (localThemeEntry.appInfo != null) {
              bool1 = false;
            }
          }
          else if (!this.appInfo.packageName.equals(localThemeEntry.appInfo.packageName))
          {
            bool1 = false;
          }
        }
      }
      return bool1;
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
      int j = i + 31;
      return j;
    }
  }
  
  static final class ThemePreference
    extends CheckBoxPreference
  {
    ThemeList.ThemeEntry entry;
    
    public ThemePreference( Context paramContext)
    {
      super(paramContext);
    }
  }
}
