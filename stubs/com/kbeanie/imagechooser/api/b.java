// Stand-in for the chosen image of the image-chooser library (com.kbeanie.imagechooser.api, ChosenImage,
// obfuscated to "b"), which no registry serves: BackgroundPreference hands the picked file to
// BackgroundCropLauncher with it. a() is the path of the chosen file.
package com.kbeanie.imagechooser.api;

public class b {
	private final String path;

	public b(String path) {
		this.path = path;
	}

	public String a() {
		return path;
	}
}
