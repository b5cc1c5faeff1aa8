/*
 * Runs after a configuration change to swap the emoji panel back in as the input method's view at
 * the right height. It hides the candidates strip and detaches the panel view from any old parent.
 * While the main keyboard view exists, it resizes the smiley layout against that keyboard, the
 * layout's current height and the screen height. It then installs the view and refreshes whether
 * the input view is shown.
 */
package com.android.inputmethod.deprecated;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.android.inputmethod.keyboard.KeyboardThemes;
import com.zl.inputmethod.latin.R;

/**
 * Posted by the panel onto its input view container, so it runs after the config-change work that
 * queued it.
 */
final class ConfigChangeRunnable implements Runnable {
    private PluginEmojiPanel panel;
    private final Configuration newConfig;

    ConfigChangeRunnable(PluginEmojiPanel panel, Configuration newConfig) {
        this.panel = panel;
        this.newConfig = newConfig;
    }

    @Override
    public final void run() {
        panel.ime.setCandidatesViewShown(false);
        View inputView = panel.view;

        // A view can have only one parent, so it must be removed before setInputView attaches it
        // again.
        ViewParent parent = inputView.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(inputView);
        }

        View mainKeyboardView =
                KeyboardThemes.getInstance().getMainKeyboardView();
        if (mainKeyboardView != null) {
            View smileyLayout =
                    inputView.findViewById(R.id.smiley_layout);

            int originalScreenHeight = panel.ime.getResources()
                    .getDisplayMetrics().heightPixels;
            int symbolsLayoutHeight =
                    smileyLayout.getLayoutParams().height;
            int mainKeyboardHeight =
                    mainKeyboardView.getHeight();
            // Example: keyboardHeight 463, main keyboard 600, layout 500. 463 is within both, and
            // 600 > 500, so the layout becomes (int)(600 × 0.95) = 570. If keyboardHeight were
            // 650, the else branch would set it to 650.
            if (panel.keyboardHeight <= mainKeyboardHeight && panel.keyboardHeight <= symbolsLayoutHeight) {
                if (mainKeyboardHeight > symbolsLayoutHeight ||
                        mainKeyboardHeight > originalScreenHeight / 6) {
                    smileyLayout.getLayoutParams().height =
                            (int) (mainKeyboardHeight * 0.95F);
                }
            } else {
                smileyLayout.getLayoutParams().height =
                        panel.keyboardHeight;
            }

        }

        // Done even when the main keyboard view is null, in which case the layout keeps its old
        // height.
        panel.ime.setInputView(inputView);
        panel.ime.updateInputViewShown();
    }


}
