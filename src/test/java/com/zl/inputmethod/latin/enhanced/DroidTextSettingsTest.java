/*
 * Opens the droid-text picker and checks that it starts with row 1 checked. Tapping row 2 must
 * store both the index 2 and the matching string from the droid_text array through
 * KeyboardPreferences.
 */
package com.zl.inputmethod.latin.enhanced;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.zl.inputmethod.latin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DroidTextSettingsTest {

    @Test
    public void tapSavesDroidText() {
        DroidTextSettings settings = Robolectric.buildActivity(DroidTextSettings.class).setup().get();
        ListView list = settings.getListView();
        assertEquals(1, list.getCheckedItemPosition());
        // The view argument may be null here; position 2 and id 2 are what reach the list's item
        // click listener.
        list.performItemClick(null, 2, 2);
        assertEquals(2, KeyboardPreferences.getDroidTextIndex(settings));
        assertEquals(settings.getResources().getStringArray(R.array.droid_text)[2],
                KeyboardPreferences.getDroidText(settings));
    }
}
