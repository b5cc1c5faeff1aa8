// Stand-in for the chosen image of the image-chooser library (com.kbeanie.imagechooser.api), which no
// registry serves: BackgroundPreference hands the picked file to BackgroundCropLauncher with it.
package com.kbeanie.imagechooser.api;

public class ChosenImage {
	private final String path;

	public ChosenImage(String path) {
		this.path = path;
	}

	public String getFilePath() {
		return path;
	}
}
