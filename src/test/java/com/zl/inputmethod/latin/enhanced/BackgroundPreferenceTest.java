package com.zl.inputmethod.latin.enhanced;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import eu.janmuller.android.simplecropimage.CropImage;

@RunWith(RobolectricTestRunner.class)
public class BackgroundPreferenceTest {

	@Test
	public void pickedImageIsCroppedToKeyboardSize() throws Exception {
		BackgroundPreference preference = Robolectric.buildActivity(BackgroundPreference.class).setup().get();
		Intent pick = shadowOf(preference).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

		File image = new File(preference.getCacheDir(), "photo.png");
		FileOutputStream out = new FileOutputStream(image);
		Bitmap.createBitmap(600, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		shadowOf(preference).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));

		Intent crop = shadowOf(preference).getNextStartedActivityForResult().intent;
		CropImage cropImage = Robolectric.buildActivity(CropImage.class, crop).setup().get();
		assertEquals(Activity.RESULT_OK, shadowOf(cropImage).getResultCode());
		File saved = preference.getSaveFile(preference.savePath);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(saved.getPath(), options);
		assertEquals(preference.aspectX, options.outWidth);
		assertEquals(preference.aspectY, options.outHeight);

		shadowOf(preference).receiveResult(crop, Activity.RESULT_OK, null);
		assertTrue(preference.isFinishing());
		assertTrue(saved.exists());
	}

	@Test
	public void pickWithoutDataShowsFailureToast() {
		BackgroundPreference preference = Robolectric.buildActivity(BackgroundPreference.class).setup().get();
		Intent pick = shadowOf(preference).getNextStartedActivityForResult().intent;
		shadowOf(preference).receiveResult(pick, Activity.RESULT_OK, new Intent());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Failed to select image, please try again.", ShadowToast.getTextOfLatestToast());
	}
}
