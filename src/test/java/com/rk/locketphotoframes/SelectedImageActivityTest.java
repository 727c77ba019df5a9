/*
 * Tests the frame-over-photo screen: the intent's frame id picks the drawable, and a picked photo
 * with the frame is saved as one PNG that the files screen then lists. Saving without storage
 * permission only asks for it.
 */
package com.rk.locketphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SelectedImageActivityTest {

    static Activity start(int pos) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectedImageActivity.class).putExtra("pos", pos);
        return Robolectric.buildActivity(SelectedImageActivity.class, intent).setup().get();
    }

    @Test
    public void posPicksItsFrame() {
        // Set to another frame first, so the assertion proves onCreate overwrote the shared
        // static.
        FramesActivity.image = R.drawable.imagew_1;
        Activity selected = start(R.id.frame7);
        assertEquals(R.drawable.imagew_7, FramesActivity.image);
        assertEquals(R.drawable.imagew_7, shadowOf(((ImageView) selected.findViewById(R.id.frame)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void pickedPhotoIsSavedUnderTheFrameAndListed() throws Exception {
        // Kept in the cache directory, outside the saved folder, so that folder later holds only
        // the saved composite.
        File picture = FilesScreenTest.writePicture(RuntimeEnvironment.getApplication().getCacheDir(), "red.png", 50, 50, 0xFFFF0000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity selected = start(R.id.frame7);
        selected.findViewById(R.id.choose).performClick();
        Intent pick = shadowOf(selected).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Feeds the pick result back, so onActivityResult sets the photo from this file's URI.
        shadowOf(selected).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        selected.findViewById(R.id.save).performClick();

        File[] saved = FilesScreenTest.savedFolder().listFiles();
        // Exactly one file shows that one Save writes one PNG.
        assertEquals(1, saved.length);
        Bitmap image = BitmapFactory.decodeFile(saved[0].getAbsolutePath());
        Bitmap ring = BitmapFactory.decodeResource(selected.getResources(), R.drawable.imagew_7);
        int w = image.getWidth(), h = image.getHeight();
        // The photo fills the middle; the frame's ring (radius 40 of 96) is drawn over it.
        assertEquals(0xFFFF0000, image.getPixel(w / 2, h / 2));
        // Both points use the same relative offset; for a 96-pixel-wide image x = 48 + 40 = 88.
        // The frame's pixel there must match the saved pixel, so the check expects the frame
        // scaled to the saved image and drawn over the photo.
        assertEquals(ring.getPixel(ring.getWidth() / 2 + 40 * ring.getWidth() / 96, ring.getHeight() / 2),
                image.getPixel(w / 2 + 40 * w / 96, h / 2));

        // Starting FilesScreen afterwards checks that save wrote where the grid looks.
        GridView grid = FilesScreenTest.startFilesScreen().findViewById(R.id.grid);
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void saveWithoutPermissionAsksAndWritesNothing() {
        Activity selected = start(R.id.frame7);
        selected.findViewById(R.id.save).performClick();
        // Permission is not granted in this test, so save asks for it and returns before creating
        // the folder.
        assertNotNull(shadowOf(selected).getLastRequestedPermission());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(selected).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(FilesScreenTest.savedFolder().exists());
    }
}
