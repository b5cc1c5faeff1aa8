/*
 * Robolectric tests of the Settings preference activity. Each test gets a freshly set-up activity,
 * since JUnit creates a new instance of the class for each test. click finds a preference by key
 * among the root adapter's items and clicks its row, returning its dialog when it is a dialog
 * preference. press clicks a dialog button and idles so the choice is saved. The tests cover the
 * key height and emoji style dialogs, every preference opening, the dark theme of three screens,
 * the feedback mail and the premium trial reset.
 */
package com.zl.inputmethod.latin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.preference.DialogPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zl.inputmethod.latin.enhanced.KeyboardPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Settings settings = Robolectric.buildActivity(Settings.class).setup().get();

    private AlertDialog click(String key) {
        Preference preference = settings.findPreference(key);
        ListAdapter adapter = settings.getPreferenceScreen().getRootAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Items are compared by identity, so a key not found in the root adapter clicks
            // nothing.
            if (adapter.getItem(i) == preference) {
                settings.getPreferenceScreen().onItemClick(settings.getListView(), null, i, i);
            }
        }
        return preference instanceof DialogPreference
                ? (AlertDialog) ((DialogPreference) preference).getDialog() : null;
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void keyHeightSavedOnOkAndResetByDefault() {
        AlertDialog dialog = click("pref_key_height");
        ((SeekBar) dialog.findViewById(R.id.seekbar1)).setProgress(80);
        assertEquals("130%", ((TextView) dialog.findViewById(R.id.ptxt)).getText().toString());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1.3f, KeyboardPreferences.getKeyScale(settings), 0.001f);

        dialog = click("pref_key_height");
        // Reopening restores the saved progress, and the neutral button then resets the scale to
        // 1.0.
        assertEquals(80, ((SeekBar) dialog.findViewById(R.id.seekbar1)).getProgress());
        press(dialog, DialogInterface.BUTTON_NEUTRAL);
        assertEquals(1.0f, KeyboardPreferences.getKeyScale(settings), 0.001f);
    }

    @Test
    public void emojiStyleAndroidMeansNoSuffix() {
        AlertDialog dialog = click("emoji_style");
        ListView list = dialog.getListView();
        // Item 1 is the Android style. It is stored as an empty suffix and shown as the summary,
        // and choosing it closes the dialog.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("", KeyboardPreferences.getEmojiStyle(settings));
        assertEquals("Android", settings.findPreference("emoji_style").getSummary().toString());
    }

    @Test
    public void everyPreferenceOpens() {
        ListAdapter adapter = settings.getPreferenceScreen().getRootAdapter();
        int screens = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Rows that are not preferences are skipped, as are preferences without a key.
            if (!(adapter.getItem(i) instanceof Preference)) continue;
            Preference preference = (Preference) adapter.getItem(i);
            if (preference.getKey() == null) continue; // category
            AlertDialog dialog = click(preference.getKey());
            // A preference with an intent must start an activity the package manager resolves.
            // Exactly 11 such screens are expected, so adding or removing one breaks this count.
            if (preference.getIntent() != null) {
                Intent started = shadowOf(settings).getNextStartedActivity();
                assertNotNull(preference.getKey(), settings.getPackageManager().resolveActivity(started, 0));
                screens++;
            } else if (preference instanceof DialogPreference) {
                assertTrue(preference.getKey(), dialog.isShowing());
                dialog.dismiss();
            }
        }
        assertEquals(11, screens);
    }

    /**
     * Weighted brightness from 0 to 1: white gives 1.0, black 0 and pure blue 0.114.
     */
    private static double luminance(int color) {
        return (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void themeDictionaryAndFaqScreensShowLightTitlesOnADarkWindow() throws Exception {
        for (String key : new String[] { "themes", "dictionaries", "faq" }) {
            click(key);
            Intent started = shadowOf(settings).getNextStartedActivity();
            // Builds whichever activity the started intent names, passing it that intent.
            Activity screen = Robolectric.buildActivity(
                    Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
            View window = screen.getWindow().getDecorView();
            window.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            window.layout(0, 0, 480, 800);
            Bitmap shot = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(shot));
            TypedArray title = screen.obtainStyledAttributes(new int[] { android.R.attr.textColorPrimary });
            // The pixel near the bottom-left corner must be dark, under 0.3, and the theme's
            // primary text color light, over 0.7. A missing attribute yields 0, which is black,
            // and fails.
            assertTrue(key, luminance(shot.getPixel(2, 790)) < 0.3 && luminance(title.getColor(0, 0)) > 0.7);
            title.recycle();
        }
    }

    @Test
    public void feedbackMailAndTrialReset() {
        Context app = RuntimeEnvironment.getApplication();
        // Starts a mail intent on the given context, with the recipient in a mailto data URI and
        // the subject and body in extras.
        Settings.sendFeedbackEmail(app, "subject", "to@support.example", "body");
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:to@support.example", mail.getDataString());
        assertEquals("subject", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("body", mail.getStringExtra(Intent.EXTRA_TEXT));

        Settings.resetPremiumTrial(app);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getLong(Settings.PREF_PREMIUM_TRIAL_START, 0) > 0);
        // A freshly reset trial start time is positive, and the app still does not count as
        // premium.
        assertFalse(LatinIME.isPremium(app));
    }
}
