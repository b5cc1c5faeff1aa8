/*
 * Activity that runs in two steps. On first creation it asks for an image through
 * ACTION_GET_CONTENT, copies the chosen one into the cache and hands it to BackgroundCropLauncher
 * on the UI thread; the crop result then comes back here, and a successful crop rebuilds the
 * running keyboard so the new background shows. The keyboard's width and height are kept as the
 * crop aspect.
 */
package com.zl.inputmethod.latin.enhanced;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;

import com.android.inputmethod.latin.utils.ResourceUtils;
import com.zl.inputmethod.latin.LatinIME;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks an image, crops it to the keyboard's size and keeps it as the keyboard background.
 */
public class BackgroundPreference extends Activity {
	static final int REQUEST_PICK_IMAGE = 291;
	static final int REQUEST_CROP_IMAGE = 3021;
	private static final String PICKED_IMAGE_NAME = "picked_background";
	/** the keyboard background in the files dir; LatinIME shows it */
	public static final String BACKGROUND_FILE_NAME = "keyboard_background.jpg";

	String savePath = BACKGROUND_FILE_NAME;
	int aspectX;
	int aspectY;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Resources res = getResources();
		// The aspect comes from the default keyboard size scaled by the height preference, so the
		// crop matches the keyboard's shape.
		aspectX = ResourceUtils.getDefaultKeyboardWidth(res);
		aspectY = ResourceUtils.getDefaultKeyboardHeight(res, KeyboardPreferences.getKeyboardHeightScale(this));
		// Only on a fresh start; after a recreation the picker's result is still pending, and a
		// second request would open another picker.
		if (savedInstanceState == null) {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			startActivityForResult(intent, REQUEST_PICK_IMAGE);
		}
	}

	/**
	 * Files dir, where LatinIME looks for BACKGROUND_FILE_NAME.
	 */
	File getSaveFile(String name) {
		return new File(getFilesDir(), name);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK) {
			// A missing intent or URI counts as a failed pick.
			Uri uri = data == null ? null : data.getData();
			File picked = uri == null ? null : copyToCache(uri);
			if (picked != null) {
				runOnUiThread(new BackgroundCropLauncher(this, new com.kbeanie.imagechooser.api.ChosenImage(picked.getAbsolutePath())));
				return;
			}
			runOnUiThread(new ImagePickFailureRunnable(this));
		} else if (requestCode == REQUEST_CROP_IMAGE && resultCode == RESULT_OK) {
			// the crop screen wrote the background to getSaveFile(savePath)
			setResult(RESULT_OK);
			LatinIME.restartKeyboard();
		}
		// Reached for cancelled or failed picks and after any crop result, closing the activity
		// each time; after a successful copy the early return keeps it open for the crop step.
		finish();
	}

	/** the picked image as a file of its own, or null when it cannot be read */
	private File copyToCache(Uri uri) {
		// The name is always the same, so each pick overwrites the previous copy.
		File target = new File(getCacheDir(), PICKED_IMAGE_NAME);
		try {
			InputStream in = getContentResolver().openInputStream(uri);
			try {
				OutputStream out = new FileOutputStream(target);
				try {
					byte[] buffer = new byte[8192];
					int count;
					while ((count = in.read(buffer)) > 0) {
						out.write(buffer, 0, count);
					}
				} finally {
					out.close();
				}
			} finally {
				in.close();
			}
			return target;
		} catch (IOException e) {
			// Any read or write error gives null, which onActivityResult treats as a failed pick.
			return null;
		}
	}
}
