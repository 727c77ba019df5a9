/*
 * Clicks both start-screen buttons and checks, in order, that the first starts FramesActivity and
 * the second FilesScreen.
 */
package com.rk.locketphotoframes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void buttonsOpenFramesAndFiles() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.frames).performClick();
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // files button's intent.
        assertEquals(FramesActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.files).performClick();
        assertEquals(FilesScreen.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
