package com.zl.inputmethod.latin.enhanced;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zl.inputmethod.latin.Utils;

// Opened from the emoji plugin notification: sends the user to the plugin's store page.
public final class PluginDownload extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Utils.startActivitySafely(this, new Intent(Intent.ACTION_VIEW, Uri
				.parse("market://details?id=com.handcent.plugin.emoji")));
		// Finishes right after the launch, so only the store page stays on screen.
		finish();
	}
}
