/*
 * Robolectric tests of the keyboard's emoji panels, driven through LatinIME.onKey. Each test
 * starts with a created service whose input view is set, whose window has a token and is shown,
 * and whose input connection is replaced by a BaseInputConnection whose editable the tests read.
 * shown idles the main looper before each view lookup, so posted panel changes are applied first.
 * The tests cover typing and deleting from the emoticon panel, emoji from a plugin package at
 * versions 14 and 15 with their history, and the notification that leads to the store when the
 * plugin is missing.
 */
package com.android.inputmethod.deprecated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.zl.inputmethod.latin.LatinIME;
import com.zl.inputmethod.latin.R;
import com.zl.inputmethod.latin.enhanced.PluginDownload;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class EmojiPanelsTest {
	/**
	 * Used both as the installed package name and as the id in the expected store link.
	 */
	private static final String PLUGIN = "com.handcent.plugin.emoji";

	private LatinIME ime;
	private BaseInputConnection ic;

	@Before
	public void startKeyboard() {
		ime = Robolectric.buildService(LatinIME.class).create().get();
		ime.setInputView(ime.onCreateInputView());
		// the keyboard window on screen, so that the panels' posts run
		ReflectionHelpers.callInstanceMethod(ime.getWindow(), "setToken",
				ReflectionHelpers.ClassParameter.from(IBinder.class, new Binder()));
		ime.getWindow().show();
		ic = new BaseInputConnection(new View(ime), true);
		// Set by reflection so that text the panels commit lands in ic's editable, which the
		// assertions read.
		ReflectionHelpers.setField(ime, "mStartedInputConnection", ic);
		ime.onStartInputView(new EditorInfo(), false);
	}

	/**
	 * Returns null when the id is not in the window, which the checks after closing rely on.
	 */
	private View shown(int id) {
		ShadowLooper.idleMainLooper();
		return ime.getWindow().getWindow().getDecorView().findViewById(id);
	}

	@Test
	public void japaneseEmoticonTyped() {
		ime.onKey(LatinIME.CODE_JAPANESE_EMOTICONS, null);
		// refreshed for a new configuration: the tabs fill the view that is shown
		EmojiPanel panel = ReflectionHelpers.getStaticField(EmojiPanel.class, "instance");
		panel.refreshForConfiguration(new Configuration(ime.getResources().getConfiguration()));
		shown(R.id.s2).performClick();
		assertEquals(ime.getString(R.string.emoji_desc3), ((TextView) shown(R.id.emoji_desc)).getText());
		assertEquals(View.GONE, shown(R.id.swipe_view0).getVisibility());
		TextView emoticon = (TextView) ((ViewGroup) shown(R.id.swipe_view2).findViewById(R.id.row1)).getChildAt(0);
		emoticon.performClick();
		String typed = ic.getEditable().toString();
		// The committed text must be one whole entry of e_sad and match the clicked view's label.
		assertTrue(typed, Arrays.asList(ime.getResources().getStringArray(R.array.e_sad)).contains(typed));
		assertEquals(emoticon.getText().toString(), typed);

		View del = shown(R.id.del);
		del.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		del.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		// One down-up press removes exactly the last character.
		assertEquals(typed.substring(0, typed.length() - 1), ic.getEditable().toString());
		deletesOnceWhenCancelled(del);
		// The cancelled press removed one more, so two are gone in all; a six-character emoticon
		// leaves four.
		assertEquals(typed.substring(0, typed.length() - 2), ic.getEditable().toString());
		shown(R.id.cancel).performClick();
		// Cancel takes the panel layout out of the window.
		assertNull(shown(R.id.smiley_layout));
	}

	// a press on the delete key that the system cancels deletes once and does not repeat
	private static void deletesOnceWhenCancelled(View del) {
		del.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		del.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
		// Advancing the looper a second lets any repeat callback run, so an extra deletion would
		// show in the callers' text checks.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertFalse(del.isPressed());
	}

	/**
	 * Registers a package info with the given versionCode, so the IME finds the plugin and sees
	 * that version.
	 */
	private void installPlugin(int version) {
		PackageInfo info = new PackageInfo();
		info.packageName = PLUGIN;
		info.versionCode = version;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = PLUGIN;
		shadowOf(ime.getPackageManager()).installPackage(info);
		// the stand-in plugin serves the app's own (placeholder) drawables
		ShadowPackageManager.resources.put(PLUGIN, ime.getResources());
	}

	/**
	 * Installs the plugin, opens the emoji panel and types one emoji. It then checks that the
	 * emoji heads the history tab and is saved to the emoji_history preference on close. It
	 * returns the tab image view for a version check.
	 */
	private ImageView emojiTypedAndKept(int version) {
		installPlugin(version);
		ime.onKey(LatinIME.CODE_EMOJI, null);
		ImageView smileTab = (ImageView) shown(R.id.s1);
		View emoji = shown(R.id.swipe_view1).findViewWithTag("57430|emoji_e056");
		assertNotNull(((ImageView) emoji).getDrawable());
		emoji.performClick();
		emoji.performClick();
		deletesOnceWhenCancelled(shown(R.id.del));
		// Two clicks type two characters and the cancelled delete removes one, leaving exactly
		// one.
		assertEquals("\uE056", ic.getEditable().toString());
		shown(R.id.s0).performClick();
		assertEquals("57430|emoji_e056", shown(R.id.h1).getTag());
		shown(R.id.cancel).performClick();
		// Closing the panel writes the history with this tag at its start.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(ime).getString("emoji_history", "")
				.startsWith("57430|emoji_e056"));
		return smileTab;
	}

	@Test
	public void emojiFromPluginVersion15() {
		// the page tabs' icons exist only in the table of version 15 and later
		assertNotNull(emojiTypedAndKept(15).getDrawable());
	}

	@Test
	public void emojiFromPluginVersion14() {
		// Version 14 leaves the page tab without an icon.
		assertNull(emojiTypedAndKept(14).getDrawable());
	}

	@Test
	public void missingPluginLeadsToStore() {
		// No plugin is installed here, so the emoji key posts a notification, and the first one's
		// content intent is checked.
		ime.onKey(LatinIME.CODE_EMOJI, null);
		ShadowLooper.idleMainLooper();
		NotificationManager nm = (NotificationManager) ime.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(PluginDownload.class.getName(), open.getComponent().getClassName());

		PluginDownload activity = Robolectric.buildActivity(PluginDownload.class, open).create().get();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals("market://details?id=" + PLUGIN, store.getDataString());
		// On creation PluginDownload starts the store page for the plugin and finishes itself.
		assertTrue(activity.isFinishing());
	}
}
