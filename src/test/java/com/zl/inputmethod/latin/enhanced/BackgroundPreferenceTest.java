/*
 * Tests of BackgroundPreference, which asks for an image with ACTION_GET_CONTENT as soon as it
 * starts. The first test feeds it a picked file, runs the crop activity it then starts, and checks
 * the saved file's size and that the running keyboard shows the image. The second returns a pick
 * with no data and expects a failure toast.
 */
package com.zl.inputmethod.latin.enhanced;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;

import com.android.inputmethod.keyboard.KeyboardThemes;
import com.zl.inputmethod.latin.LatinIME;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import eu.janmuller.android.simplecropimage.CropImage;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundPreferenceTest {

	@Test
	public void pickedImageIsCroppedToKeyboardSizeAndShownOnTheKeyboard() throws Exception {
		LatinIME ime = Robolectric.buildService(LatinIME.class).create().get();
		// Creates the keyboard with an input view, so there is a main keyboard view whose
		// background is checked at the end.
		ime.setInputView(ime.onCreateInputView());
		BackgroundPreference preference = Robolectric.buildActivity(BackgroundPreference.class).setup().get();
		Intent pick = shadowOf(preference).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

		File image = new File(preference.getCacheDir(), "photo.png");
		FileOutputStream out = new FileOutputStream(image);
		// A solid red image, so any pixel of the shown background can be checked for red.
		Bitmap picked = Bitmap.createBitmap(600, 900, Bitmap.Config.ARGB_8888);
		picked.eraseColor(Color.RED);
		picked.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		shadowOf(preference).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));

		Intent crop = shadowOf(preference).getNextStartedActivityForResult().intent;
		CropImage cropImage = Robolectric.buildActivity(CropImage.class, crop).setup().get();
		// The crop finishes during setup with an OK result.
		assertEquals(Activity.RESULT_OK, shadowOf(cropImage).getResultCode());
		File saved = preference.getSaveFile(preference.savePath);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// Only the bounds are decoded, giving the saved image's width and height without loading
		// its pixels.
		BitmapFactory.decodeFile(saved.getPath(), options);
		assertEquals(preference.aspectX, options.outWidth);
		// The crop output is exactly aspectX by aspectY pixels, whatever the picked image's 600 by
		// 900 size.
		assertEquals(preference.aspectY, options.outHeight);

		shadowOf(preference).receiveResult(crop, Activity.RESULT_OK, null);
		assertTrue(preference.isFinishing());
		assertTrue(saved.exists());
		// the running keyboard was restarted with the image as its background
		BitmapDrawable shown = (BitmapDrawable) KeyboardThemes.getInstance().getMainKeyboardView().getBackground();
		int pixel = shown.getBitmap().getPixel(10, 10);
		assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 200 && Color.green(pixel) < 50);
	}

	@Test
	public void pickWithoutDataShowsFailureToast() {
		BackgroundPreference preference = Robolectric.buildActivity(BackgroundPreference.class).setup().get();
		Intent pick = shadowOf(preference).getNextStartedActivityForResult().intent;
		// An OK result whose intent carries no data URI.
		shadowOf(preference).receiveResult(pick, Activity.RESULT_OK, new Intent());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Failed to select image, please try again.", ShadowToast.getTextOfLatestToast());
	}
}
