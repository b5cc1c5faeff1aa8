/*
 * A smoke test that builds the settings activity and the keyboard input view and renders each to a
 * PNG under target/screens. save measures a view at the given size, lays it out, draws it into an
 * ARGB bitmap and writes the file. The native graphics mode makes that drawing produce real
 * pixels.
 */
package com.zl.inputmethod.latin;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: the launcher activity and the keyboard's input view, each saved as a screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void startsSettingsAndKeyboard() throws Exception {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        assertTrue(settings.getListView().getAdapter().getCount() > 5);
        save(settings.getWindow().getDecorView(), 480, 800, "settings.png");

        LatinIME ime = Robolectric.buildService(LatinIME.class).create().get();
        View input = ime.onCreateInputView();
        ime.setInputView(input);
        ime.onStartInputView(new EditorInfo(), false);
        assertTrue(input.isShown() || input.getParent() != null);
        save(input, 480, 0, "keyboard.png");
    }

    /**
     * A height of zero or less measures the view unconstrained, so save(input, 480, 0, ...) gets
     * the keyboard's natural height at 480 pixels wide.
     */
    private static void save(View view, int width, int height, String name) throws Exception {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                height > 0 ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Kept at least one pixel high, since createBitmap rejects a zero height.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), Math.max(1, view.getMeasuredHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The stream is closed even when compress fails.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
