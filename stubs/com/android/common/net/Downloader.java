// Stand-in for com.android.common.net.Downloader (outside code no registry serves): a plain
// HTTP client on HttpURLConnection, used by ThemeDownloadTask to fetch the theme list. When the
// system property "themes.server" is set (e.g. http://127.0.0.1:8080), its scheme, host and
// port replace the url's: the setting that points the download at this machine.
package com.android.common.net;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Downloader {

	public InputStream openStream(String url) throws IOException {
		URL target = new URL(url);
		String server = System.getProperty("themes.server");
		if (server != null) {
			URL local = new URL(server);
			target = new URL(local.getProtocol(), local.getHost(), local.getPort(), target.getFile());
		}
		HttpURLConnection connection = (HttpURLConnection) target.openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(15000);
		return connection.getInputStream();
	}
}
