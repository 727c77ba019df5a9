/*
 * Checks that FullImageView decodes the path found at the intent's "pos" in FilesScreen.filePaths.
 */
package com.rk.locketphotoframes;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FullImageViewTest {

    @Test
    public void showsTheSavedFileAtPos() throws Exception {
        // The two pictures differ in size, so the shown bitmap's size tells which path was
        // decoded; the static list is set directly because FilesScreen never runs in this test.
        FilesScreen.filePaths = new ArrayList<>(Arrays.asList(
                FilesScreenTest.writePicture(FilesScreenTest.savedFolder(), "a.png", 10, 10, 0xFFFF0000).getAbsolutePath(),
                FilesScreenTest.writePicture(FilesScreenTest.savedFolder(), "b.png", 20, 30, 0xFF0000FF).getAbsolutePath()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullImageView.class).putExtra("pos", 1);
        Activity full = Robolectric.buildActivity(FullImageView.class, intent).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) full.findViewById(R.id.fullImage)).getDrawable()).getBitmap();
        // 20 by 30 matches b.png at index 1, not a.png's 10 by 10 at index 0.
        assertEquals(20, shown.getWidth());
        assertEquals(30, shown.getHeight());
    }
}
