/*
 * Runs the theme download list against a local HTTP server whose address is placed in the
 * "themes.server" system property. The server returns ten tab-separated lines, each a decorated
 * theme name and a store link, with a blank line and a line without a tab in the middle. The shown
 * list must be framed by HEADER_ENTRY and FOOTER_ENTRY and hold distinct themes whose names are
 * cleaned to "ThemeN", with the installed package flagged. Tapping a theme opens its link, and
 * tapping the footer does not crash when nothing can open it. A later fetch with no listener must
 * toast and leave the shown list as it was. tearDown clears the property and stops the server.
 */
package com.zl.inputmethod.latin.enhanced;

import static com.zl.inputmethod.latin.enhanced.TextShortcutsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ThemeDownloadTest {
	private static final String STORE = "https://play.google.com/store/apps/details?id=";
	private HttpServer server;

	@After
	public void tearDown() {
		System.clearProperty("themes.server");
		if (server != null) {
			server.stop(0);
		}
	}

	@Test
	public void showsRandomCleanedThemesThenKeepsListOnFailure() throws Exception {
		StringBuilder list = new StringBuilder();
		Set<String> names = new HashSet<String>();
		for (int i = 0; i < 10; i++) {
			// i % 3 picks the decoration: 0 adds a star and " - Kii Keyboard Theme", 1 adds "
			// Keyboard", and 2 leaves it plain. For example, i=3 gives "★ Theme3 - Kii Keyboard
			// Theme", which must be cleaned to "Theme3".
			String decorated = i % 3 == 0 ? "\u2605 Theme" + i + " - Kii Keyboard Theme" : i % 3 == 1 ? "Theme" + i + " Keyboard" : "Theme" + i;
			list.append(decorated).append('\t').append(STORE).append("com.theme.t").append(i).append('\n');
			names.add("Theme" + i);
			if (i == 4) {
				list.append("\n").append("No tab on this line\n");
			}
		}
		final byte[] body = list.toString().getBytes(StandardCharsets.UTF_8);
		// Port 0 lets the system choose a free port, which is read back through getAddress.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// The response length is set to the exact body size.
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		});
		server.start();
		System.setProperty("themes.server", "http://127.0.0.1:" + server.getAddress().getPort());
		PackageInfo installed = new PackageInfo();
		// Only com.theme.t7 is installed, so Theme7 alone must carry the installed flag.
		installed.packageName = "com.theme.t7";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);

		ThemeDownload activity = Robolectric.buildActivity(ThemeDownload.class).setup().get();
		waitFor(() -> !activity.shownThemes.isEmpty());
		List shown = activity.shownThemes;
		assertSame(ThemeDownload.HEADER_ENTRY, shown.get(0));
		assertSame(ThemeDownload.FOOTER_ENTRY, shown.get(shown.size() - 1));
		// Header plus footer plus between one and ten themes gives a size of 3 to 12.
		assertTrue(shown.size() >= 3 && shown.size() <= 12);
		// A set of the inner entries as large as the range proves no theme is shown twice.
		assertEquals(shown.size() - 2, new HashSet<Object>(shown.subList(1, shown.size() - 1)).size());
		assertEquals(activity.shownThemes.size(), activity.getListAdapter().getCount());
		Set<String> cleaned = new HashSet<String>();
		for (Object o : activity.allThemes) {
			ThemeDownload.DownloadedTheme theme = (ThemeDownload.DownloadedTheme) o;
			cleaned.add(theme.name);
			assertEquals(theme.name.equals("Theme7"), theme.installed);
		}
		assertEquals(names, cleaned);
		for (Object o : shown.subList(1, shown.size() - 1)) {
			assertTrue(activity.allThemes.contains(o));
			ThemeDownload.DownloadedTheme theme = (ThemeDownload.DownloadedTheme) o;
			// Shown text must end in "(installed)" exactly when the theme is installed.
			assertEquals(theme.installed, o.toString().endsWith("(installed)"));
		}

		// Position 1 is the first theme after the header.
		activity.getListView().performItemClick(null, 1, 1);
		assertEquals(((ThemeDownload.DownloadedTheme) shown.get(1)).url,
				shadowOf(activity).getNextStartedActivity().getData().toString());
		// no store app to open the footer's link: the tap does not crash the list
		shadowOf(activity.getApplication()).checkActivities(true);
		activity.getListView().performItemClick(null, shown.size() - 1, shown.size() - 1);

		// nothing answers: toast, the list stays as it was
		List before = new ArrayList(shown);
		// Binding a socket and closing it yields a local port with nothing listening, so the fetch
		// fails to connect.
		ServerSocket closed = new ServerSocket(0, 0, java.net.InetAddress.getByName("127.0.0.1"));
		System.setProperty("themes.server", "http://127.0.0.1:" + closed.getLocalPort());
		closed.close();
		// Starts a fresh fetch task against the same activity, now aimed at the dead port.
		new ThemeDownloadTask(activity, new Random()).execute();
		waitFor(() -> "List download failed".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(before, activity.shownThemes);
	}
}
