// Stand-in for the ninepatch decoder library (com.ninepatch.decoder), which no registry serves:
// SkinLoader decodes skin key images with it. Decodes through BitmapFactory, which keeps the
// nine-patch chunk of a compiled 9-patch PNG.
package com.ninepatch.decoder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class BitmapDecoder {

	public static Bitmap decode(InputStream in) {
		return BitmapFactory.decodeStream(in);
	}
}
