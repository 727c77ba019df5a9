/*
 * Robolectric tests for the saved-files screen: they write PNGs into the folder it scans, start
 * it, wait for its background LoadingTask, then check the grid, the tap that opens FullImageView,
 * the empty-folder dialog and the share intent. Other screens' tests reuse these helpers, so a
 * change to the folder or the waiting steps reaches them too.
 */
package com.rk.locketphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ShareActionProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FilesScreenTest {

    static File savedFolder() {
        return new File(Environment.getExternalStorageDirectory(), "Locket Photo Frames");
    }

    /** Writes a one-colour PNG of the given size. */
    static File writePicture(File dir, String name, int width, int height, int color) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Starts FilesScreen and waits for its LoadingTask. */
    static Activity startFilesScreen() throws InterruptedException {
        Activity files = Robolectric.buildActivity(FilesScreen.class).setup().get();
        awaitLoadingTask();
        return files;
    }

    /** Waits for the LoadingTask's background part, then runs what it posted. */
    static void awaitLoadingTask() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs its tasks one at a time in order, so this countDown runs only after
        // a LoadingTask queued earlier has finished its background work.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // onPostExecute is posted to the main looper, and here it runs only once idle() drains
        // that queue.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savedFilesFillTheGridAndOpenFullView() throws Exception {
        writePicture(savedFolder(), "a.png", 10, 10, 0xFFFF0000);
        writePicture(savedFolder(), "b.png", 10, 10, 0xFF0000FF);
        Activity files = startFilesScreen();
        GridView grid = files.findViewById(R.id.grid);
        // Two files were written, so there are two cells; clicking the second should start
        // FullImageView with its index 1 as "pos".
        assertEquals(2, grid.getAdapter().getCount());
        grid.getChildAt(1).performClick();
        Intent started = shadowOf(files).getNextStartedActivity();
        assertEquals(FullImageView.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("pos", -1));
    }

    /** Holds a background folder scan once it has begun, until the test lets it go on. */
    @Implements(Environment.class)
    public static class ScanPause extends ShadowEnvironment {
        /**
         * reached tells the test that a background scan has arrived, and resume lets that scan go
         * on. Both are static because Robolectric calls the shadow's static method.
         */
        static CountDownLatch reached, resume;

        @Implementation
        protected static File getExternalStorageDirectory() {
            // Only background threads pause, and only while resume is set, so the main thread and
            // calls made outside this window run straight through.
            if (resume != null && Looper.myLooper() != Looper.getMainLooper()) {
                reached.countDown();
                try {
                    resume.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            return ShadowEnvironment.getExternalStorageDirectory();
        }
    }

    @Test
    @Config(shadows = ScanPause.class)
    public void gridKeepsWholeListWhileRescanning() throws Exception {
        writePicture(savedFolder(), "a.png", 10, 10, 0xFFFF0000);
        writePicture(savedFolder(), "b.png", 10, 10, 0xFF0000FF);
        FilesScreen files = (FilesScreen) startFilesScreen();
        ScanPause.reached = new CountDownLatch(1);
        ScanPause.resume = new CountDownLatch(1);
        try {
            // A second scan on the already loaded screen; its background part blocks inside
            // ScanPause.
            files.new LoadingTask().execute();
            assertTrue(ScanPause.reached.await(10, TimeUnit.SECONDS));
            GridView grid = files.findViewById(R.id.grid);
            // While that scan is held, the adapter must still count both files from the first
            // load, not a cleared or partial list.
            assertEquals(2, grid.getAdapter().getCount());
        } finally {
            // Released and cleared in finally, so a failed assertion never leaves the background
            // thread blocked or later calls paused.
            ScanPause.resume.countDown();
            ScanPause.resume = null;
        }
        awaitLoadingTask();
    }

    @Test
    public void noFolderSaysSoAndOkCloses() throws Exception {
        // No files are written, so the screen should show the dialog instead of a grid.
        Activity files = startFilesScreen();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You have no Saved Files.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(files.isFinishing());
    }

    @Test
    public void shareSendsTheStoreLink() throws Exception {
        Activity files = startFilesScreen();
        assertTrue(shadowOf(files).getOptionsMenu().findItem(R.id.share).getActionProvider() instanceof ShareActionProvider);
        // ShareActionProvider keeps its intent in a hidden ActivityChooserModel keyed by the
        // history file name, so reflection fetches that model's intent to see what would be sent.
        Object model = ReflectionHelpers.callStaticMethod(Class.forName("android.widget.ActivityChooserModel"), "get",
                ClassParameter.from(Context.class, files),
                ClassParameter.from(String.class, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME));
        Intent share = ReflectionHelpers.callInstanceMethod(model, "getIntent");
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/*", share.getType());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The text must open with the app name on its own line and end with an id query naming
        // this package.
        assertTrue(text, text.startsWith("Locket Photo Frames\n"));
        assertTrue(text, text.endsWith("?id=com.rk.locketphotoframes"));
    }
}
