/*
 * Checks the setup wizard's three outcomes, which depend on how the system reports this keyboard.
 * PickerShadow replaces InputMethodManager.showInputMethodPicker with a static flag that setUp
 * clears before every case. enableKeyboard makes the shadow manager list this keyboard as enabled,
 * and the default input method is set through Settings.Secure. When the keyboard is not enabled,
 * the first step opens the system input method settings. When it is enabled but not the default,
 * the step shows the picker. When it is enabled and the default, the wizard finishes at once.
 * clickStep asserts the latest dialog's title and presses its positive button.
 */
package com.zl.inputmethod.latin.enhanced;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInputMethodManager;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SetupTest.PickerShadow.class)
public class SetupTest {
	/**
	 * ComponentName short form of the InputMethodInfo built in enableKeyboard, the same form that
	 * DEFAULT_INPUT_METHOD holds.
	 */
	private static final String IME_ID = "com.zl.inputmethod.latin/.LatinIME";

	/** records that the system's input method picker was asked for */
	@Implements(InputMethodManager.class)
	public static class PickerShadow extends ShadowInputMethodManager {
		/**
		 * Static because Robolectric creates shadow instances itself, leaving no instance for the
		 * test to read.
		 */
		static boolean pickerShown;

		@Implementation
		protected void showInputMethodPicker() {
			// Only the flag is set; no picker appears.
			pickerShown = true;
		}
	}

	private Context context;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		PickerShadow.pickerShown = false;
	}

	private void enableKeyboard() {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The settings activity argument is null and the label is "Kii"; only the package and
		// class matter for the enabled list.
		InputMethodInfo info = new InputMethodInfo("com.zl.inputmethod.latin", "com.zl.inputmethod.latin.LatinIME", "Kii", null);
		((ShadowInputMethodManager) shadowOf(imm)).setEnabledInputMethodInfoList(Collections.singletonList(info));
	}

	private Setup startSetup() {
		Setup setup = Robolectric.buildActivity(Setup.class).setup().get();
		// Idles after building so the messages the activity posted during creation have run and
		// the first step's dialog is showing.
		shadowOf(Looper.getMainLooper()).idle();
		return setup;
	}

	private void clickStep(String title) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void notEnabledOpensInputMethodSettings() {
		Setup setup = startSetup();
		clickStep(context.getString(com.zl.inputmethod.latin.R.string.setup_step_enable_title));
		Intent started = shadowOf(setup).getNextStartedActivity();
		// The exact class name of the system input method settings screen the step must target.
		assertEquals("com.android.settings.Settings$InputMethodConfigActivity", started.getComponent().getClassName());
		assertFalse(setup.isFinishing());
	}

	@Test
	public void enabledNotChosenShowsPicker() {
		enableKeyboard();
		// Another keyboard is the default, so the wizard must stop at the choose step.
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, "com.other/.Ime");
		Setup setup = startSetup();
		clickStep(context.getString(com.zl.inputmethod.latin.R.string.setup_step_choose_title));
		assertTrue(PickerShadow.pickerShown);
		assertFalse(setup.isFinishing());

		// the user picks the keyboard: the next check ends the wizard
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, IME_ID);
		// Message 0 on the activity's handler makes it check again; this time the keyboard is the
		// default, so it must finish.
		setup.handler.sendEmptyMessage(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(setup.isFinishing());
	}

	@Test
	public void enabledAndChosenFinishes() {
		enableKeyboard();
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, IME_ID);
		// Finishes with no dialog click at all.
		assertTrue(startSetup().isFinishing());
	}
}
