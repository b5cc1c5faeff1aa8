package com.android.inputmethod.deprecated;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.android.inputmethod.keyboard.KeyboardThemes;
import com.zl.inputmethod.latin.R;

final class ConfigChangeRunnable implements Runnable {
    private EmojiPanel2 p;
    private final Configuration newConfig;

    ConfigChangeRunnable(EmojiPanel2 p, Configuration newConfig) {
        this.p = p;
        this.newConfig = newConfig;
    }

    @Override
    public final void run() {
        p.ime.setCandidatesViewShown(false);
        View inputView = p.view;

        ViewParent parent = inputView.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) parent;
            vp.removeView(inputView);
        }

        View mainKeyboardView =
                KeyboardThemes.getInstance().getMainKeyboardView();
        if (mainKeyboardView != null) {
            View mainViewGroup =
                    inputView.findViewById(R.id.smiley_layout);

            int originalScreenHeight = p.ime.getResources()
                    .getDisplayMetrics().heightPixels;
            int symbolsLayoutHeight =
                    mainViewGroup.getLayoutParams().height;
            int mainKeyboardHeight =
                    mainKeyboardView.getHeight();
            if (p.keyboardHeight <= mainKeyboardHeight && p.keyboardHeight <= symbolsLayoutHeight) {
                if (mainKeyboardHeight > symbolsLayoutHeight ||
                        mainKeyboardHeight > originalScreenHeight / 6) {
                    mainViewGroup.getLayoutParams().height =
                            (int) (mainKeyboardHeight * 0.95F);
                }
            } else {
                mainViewGroup.getLayoutParams().height =
                        p.keyboardHeight;
            }

        }

        p.ime.setInputView(inputView);
        p.ime.updateInputViewShown();
    }


}
