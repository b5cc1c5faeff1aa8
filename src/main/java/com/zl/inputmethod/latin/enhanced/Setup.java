package com.zl.inputmethod.latin.enhanced;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.android.inputmethod.latin.utils.ImeHandler;
import com.zl.inputmethod.latin.LatinIME;
import com.zl.inputmethod.latin.R;

/**
 * Wizard that walks the user through enabling (step one) and choosing (step two) the keyboard.
 */
public class Setup extends Activity implements DialogInterface.OnCancelListener {
	private static final int STEP_ENABLE = 1;
	private static final int STEP_CHOOSE = 2;
	/** how often the state is checked again while the wizard is in front (the picker does not pause it) */
	private static final long CHECK_INTERVAL = 500;

	InputMethodManager inputMethodManager;
	SetupHandler handler;
	private AlertDialog stepDialog;
	private int currentStep;
	private boolean resumed;

	/**
	 * Holds the activity through ImeHandler; a message is skipped when no activity comes back, and
	 * only message 0 is handled.
	 */
	static final class SetupHandler extends ImeHandler {
		SetupHandler(Setup setup) {
			super(setup);
		}

		@Override
		public void handleMessage(Message msg) {
			Setup setup = (Setup) getOuterInstance();
			if (setup != null && msg.what == 0) {
				setup.checkStep();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		handler = new SetupHandler(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		// Starts the polling loop: this check runs at once, and checkStep re-posts itself while
		// resumed.
		handler.sendEmptyMessage(0);
	}

	@Override
	protected void onPause() {
		// Clearing the flag first means a check already running will not re-post; removeMessages
		// drops any pending one.
		resumed = false;
		handler.removeMessages(0);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Stops the loop and closes the dialog so no window outlives the activity.
		handler.removeMessages(0);
		if (stepDialog != null) {
			stepDialog.dismiss();
		}
		super.onDestroy();
	}

	private String getImeId() {
		return new ComponentName(this, LatinIME.class).flattenToShortString();
	}

	boolean isKeyboardEnabled() {
		String imeId = getImeId();
		for (InputMethodInfo info : inputMethodManager.getEnabledInputMethodList()) {
			if (imeId.equals(info.getId())) {
				return true;
			}
		}
		return false;
	}

	boolean isKeyboardChosen() {
		return getImeId().equals(android.provider.Settings.Secure.getString(getContentResolver(),
				android.provider.Settings.Secure.DEFAULT_INPUT_METHOD));
	}

	/** message 0: shows the step the keyboard is at, or ends the wizard when it is enabled and chosen */
	void checkStep() {
		// Dropping queued checks first keeps at most one pending, even when onResume and a delayed
		// message both arrive.
		handler.removeMessages(0);
		// Once finishing, no new dialog is shown and the loop ends.
		if (isFinishing()) {
			return;
		}
		boolean enabled = isKeyboardEnabled();
		if (enabled && isKeyboardChosen()) {
			finish();
			return;
		}
		int step = enabled ? STEP_CHOOSE : STEP_ENABLE;
		// Rebuilds the dialog only when the step changed or the dialog was closed; otherwise it
		// would be recreated every 500 ms.
		if (step != currentStep || stepDialog == null || !stepDialog.isShowing()) {
			showStep(step);
		}
		if (resumed) {
			handler.sendEmptyMessageDelayed(0, CHECK_INTERVAL);
		}
	}

	private void showStep(int step) {
		// Only one step dialog is open at a time.
		if (stepDialog != null) {
			stepDialog.dismiss();
		}
		currentStep = step;
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setOnCancelListener(this);
		if (step == STEP_ENABLE) {
			builder.setTitle(R.string.setup_step_enable_title)
					.setMessage(R.string.setup_step_enable_message)
					.setPositiveButton(R.string.setup_step_enable_button, new SetupKeyboardSettingsListener(this));
		} else {
			builder.setTitle(R.string.setup_step_choose_title)
					.setMessage(R.string.setup_step_choose_message)
					.setPositiveButton(R.string.setup_step_choose_button, new InputMethodPickerListener(this));
		}
		stepDialog = builder.show();
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		finish();
	}
}
