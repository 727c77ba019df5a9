/*
 * Checks that tapping frames on the grid screen starts SelectedImageActivity with the tapped
 * view's id as "pos", and that the ad view stays visible after its banner fails.
 */
package com.rk.locketphotoframes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FramesActivityTest {

    @Test
    public void framesOpenSelectedImageWithTheirId() {
        Activity frames = Robolectric.buildActivity(FramesActivity.class).setup().get();
        // frame3 goes through Global.goTo, frame1 starts the screen directly.
        for (int id : new int[]{R.id.frame3, R.id.frame1}) {
            // getNextStartedActivity consumes the intent it returns, so each loop pass reads only
            // the intent started by its own click.
            frames.findViewById(id).performClick();
            Intent started = shadowOf(frames).getNextStartedActivity();
            assertEquals(SelectedImageActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(id, started.getIntExtra("pos", 0));
        }
    }

    @Test
    public void failedBannerShowsTheLayoutsAdView() {
        Activity frames = Robolectric.buildActivity(FramesActivity.class).setup().get();
        assertEquals(View.VISIBLE, frames.findViewById(R.id.adView).getVisibility());
    }
}
