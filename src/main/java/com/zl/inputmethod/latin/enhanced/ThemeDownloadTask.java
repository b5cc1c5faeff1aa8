/*
 * Downloads a tab-separated theme list on a worker thread and shows a random sample of it in
 * ThemeDownload. onPreExecute shows the progress dialog and clears allThemes, doInBackground fills
 * allThemes, and onPostExecute samples up to ten entries between the header and footer entries
 * and, on success, replaces shownThemes and refreshes the adapter.
 */
package com.zl.inputmethod.latin.enhanced;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.android.common.IoUtils;
import com.android.common.net.Downloader;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

final class ThemeDownloadTask extends AsyncTask {
	private final Random random;
	private ThemeDownload themeDownload;
	
	ThemeDownloadTask(ThemeDownload themeDownload, Random random) {
	      super();
	      this.themeDownload = themeDownload;
	      this.random = random;
	   }

	   /**
	    * Returns fetchThemeList's Boolean, which onPostExecute receives as obj.
	    */
	   protected final Object doInBackground(Object ... params) {
		   return fetchThemeList();
	   }

	   protected final void onPostExecute(Object obj) {
		   Boolean result = (Boolean) obj;
		   super.onPostExecute(result);
		   List list = new ArrayList();
		   list.add(ThemeDownload.HEADER_ENTRY);
		   // j caps random draws at allThemes.size() and i counts accepted entries, so 3 themes
		   // give 3 draws and repeats (found by equals via contains) leave fewer shown; an empty
		   // list skips the loop, so nextInt never gets zero.
		   int i = 0;
		   // show up to 10 randomly picked themes between the header and footer entries
		   for (int j = 0; (j < themeDownload.allThemes.size()) && (i < 10); j++) {
			   ThemeDownload.DownloadedTheme downloadedTheme = (ThemeDownload.DownloadedTheme) themeDownload.allThemes.get(random.nextInt(themeDownload.allThemes.size()));
			   if (!list.contains(downloadedTheme)) {
				   list.add(downloadedTheme);
				   i++;
			   }
		   }
		   list.add(ThemeDownload.FOOTER_ENTRY);
		   themeDownload.dismissProgressDialog();
		   // On failure shownThemes keeps its old contents and the sample just built is dropped.
		   if (!result.booleanValue()) {
			   Toast.makeText(themeDownload, "List download failed", Toast.LENGTH_SHORT).show();
		   } else {
			   themeDownload.shownThemes.clear();
			   themeDownload.shownThemes.addAll(list);
			   ((ArrayAdapter) themeDownload.getListAdapter()).notifyDataSetChanged();
		   }
	   }

	   /**
	    * Runs on the UI thread before doInBackground, so the background read appends to an empty
	    * allThemes.
	    */
	   protected final void onPreExecute() {
	      super.onPreExecute();
	      themeDownload.showProgressDialog();
	      themeDownload.allThemes.clear();
	   }

	   /**
	    * Returns true once the stream ends and false if opening or reading throws; entries parsed
	    * before a failure stay in allThemes, and the finally block closes the stream on every
	    * path.
	    */
	   private Boolean fetchThemeList() {
		      Downloader downloader = new Downloader();
		      InputStream inputStream = null;
		      Boolean result = Boolean.valueOf(true);

		      try {
		         inputStream = downloader.openStream("https://downloads.example/home/theme-1/sk_themes.txt");
		         BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

		         // each line: theme name, a tab, then the store link
		         do {
		            String line;
		            do {
		               line = bufferedReader.readLine();
		               if (line == null) {
		                  return result;
		               }
		            } while (TextUtils.isEmpty(line));

		            String[] split = line.split("\t");
		            // Lines without a tab are skipped; in "Name\tlink" split[0] is the name and
		            // split[1] the link, and extra fields are ignored.
		            if (split.length > 1) {
		               ThemeDownload.DownloadedTheme downloadedTheme = new ThemeDownload.DownloadedTheme();
		               downloadedTheme.name = split[0].trim();

		               try {
		                  // Each pattern strips only its first match.
		                  downloadedTheme.name = ThemeDownload.REDUNDANT_NAME_PATTERN.matcher(downloadedTheme.name).replaceFirst("");
		                  downloadedTheme.name = ThemeDownload.NAME_DECORATION_PATTERN.matcher(downloadedTheme.name).replaceFirst("");
		               } catch (Exception ignored) {
		               }

		               downloadedTheme.url = split[1].trim();

		               try {
		                  if (downloadedTheme.url.contains("details?id=")) {
		                     // 11 is the length of "details?id=", so a link ending
		                     // "details?id=com.a.b" yields "com.a.b"; without that marker
		                     // packageName stays unset.
		                     int packageStart = downloadedTheme.url.indexOf("details?id=") + 11;
		                     downloadedTheme.packageName = downloadedTheme.url.substring(packageStart);
		                  }
		               } catch (Exception ignored) {
		               }

		               try {
		                  // Any exception from the lookup counts as not installed.
		                  themeDownload.getPackageManager().getPackageInfo(downloadedTheme.packageName, 0);
		                  downloadedTheme.installed = true;
		               } catch (Exception notInstalled) {
		                  downloadedTheme.installed = false;
		               }

		               themeDownload.allThemes.add(downloadedTheme);
		            }
		         } while(true);
		      } catch (Exception e) {
		         result = Boolean.valueOf(false);
		      } finally {
		         IoUtils.closeQuietly(inputStream);
		      }

		      return result;
		   }

	private void showResult(Boolean result) {
		super.onPostExecute(result);
		List list = new ArrayList();
		list.add(ThemeDownload.HEADER_ENTRY);
		int i = 0;
		for (int j = 0; (j < themeDownload.allThemes.size()) && (i < 10); j++) {
			   ThemeDownload.DownloadedTheme downloadedTheme = (ThemeDownload.DownloadedTheme) themeDownload.allThemes.get(random.nextInt(themeDownload.allThemes.size()));
			   if (!list.contains(downloadedTheme)) {
				   list.add(downloadedTheme);
				   i++;
			   }
		   }
		   list.add(ThemeDownload.FOOTER_ENTRY);
		   themeDownload.dismissProgressDialog();
		   if (!result) {
			   		Toast.makeText(themeDownload, "List download failed", Toast.LENGTH_SHORT).show();
		   } else {
			   themeDownload.shownThemes.clear();
			   themeDownload.shownThemes.addAll(list);
			   ((ArrayAdapter) themeDownload.getListAdapter()).notifyDataSetChanged();
		   }		
	}
}
