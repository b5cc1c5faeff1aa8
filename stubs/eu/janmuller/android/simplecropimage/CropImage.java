// Stand-in for the crop screen of the simple-crop-image library (eu.janmuller.android.simplecropimage), which
// no registry serves: BackgroundCropLauncher starts it for the keyboard background. Without the library's
// interactive frame it crops the largest centred part of "image-path" with the aspect "aspectX":"aspectY",
// scales it to "outputX" x "outputY" and writes it as JPEG to "save-path".
package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

public class CropImage extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		Bitmap source = BitmapFactory.decodeFile(extras.getString("image-path"));
		if (source == null) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		int aspectX = extras.getInt("aspectX");
		int aspectY = extras.getInt("aspectY");
		int width = source.getWidth();
		int height = (int) ((long) width * aspectY / aspectX);
		if (height > source.getHeight()) {
			height = source.getHeight();
			width = (int) ((long) height * aspectX / aspectY);
		}
		Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
				(source.getHeight() - height) / 2, width, height);
		Bitmap output = Bitmap.createScaledBitmap(cropped, extras.getInt("outputX"), extras.getInt("outputY"), true);
		try {
			FileOutputStream out = new FileOutputStream(extras.getString("save-path"));
			try {
				output.compress(Bitmap.CompressFormat.JPEG, 90, out);
			} finally {
				out.close();
			}
			setResult(RESULT_OK);
		} catch (IOException e) {
			Log.e("CropImage", "cannot save the cropped image", e);
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
