/*
 * Extracts each entry of a zip into a directory, creating parent folders as needed and copying the
 * data through one shared 8 KB buffer.
 */
package com.zl.inputmethod.latin;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * unpacks a zip file into a directory; an entry that would land outside it is refused
 */
public final class ZipUnpacker {
	private final File zip;
	private final File dir;

	public ZipUnpacker(File zip, File dir) {
		this.zip = zip;
		this.dir = dir;
	}

	public final void unpack() throws IOException {
		ZipFile zipFile = new ZipFile(zip);
		try {
			Enumeration<? extends ZipEntry> entries = zipFile.entries();
			byte[] buffer = new byte[8192];
			// The trailing separator makes the prefix check exact, so a sibling such as dir-other
			// does not pass as dir.
			String dirPath = dir.getCanonicalPath() + File.separator;
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				File target = new File(dir, entry.getName());
				// Canonical paths resolve .. and links, so an entry named ../x lands outside and
				// stops the unpack with an IOException; entries written before it stay in place.
				if (!target.getCanonicalPath().startsWith(dirPath)) {
					throw new IOException("Entry outside the target directory: " + entry.getName());
				}
				if (entry.isDirectory()) {
					target.mkdirs();
					continue;
				}
				// A file's entry may come before its folder's entry, so its parents are created
				// here too.
				target.getParentFile().mkdirs();
				InputStream in = zipFile.getInputStream(entry);
				OutputStream out = new BufferedOutputStream(new FileOutputStream(target));
				try {
					int n;
					while ((n = in.read(buffer)) > 0) {
						out.write(buffer, 0, n);
					}
				} finally {
					// out is closed first so its buffered bytes reach the file.
					out.close();
					in.close();
				}
			}
		} finally {
			zipFile.close();
		}
	}
}
