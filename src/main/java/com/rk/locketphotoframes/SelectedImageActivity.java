/*
 * Lays the frame picked on the grid over a gallery photo and saves both as one PNG. onCreate maps
 * the intent's frame view id to a drawable, stores it in the shared FramesActivity.image and shows
 * it. Choose opens a content picker whose result fills the photo view, and Save draws the whole
 * locket layout into a bitmap and writes it where FilesScreen looks.
 */
package com.rk.locketphotoframes;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The chosen frame laid over a photo from the gallery; Save writes both as one PNG into the folder
 * FilesScreen lists.
 */
public class SelectedImageActivity extends Activity implements View.OnClickListener {

    /**
     * Request code checked in onActivityResult, so only this picker's result sets the photo.
     */
    static final int PICK_IMAGE = 1;
    ImageView frame, photo;
    FrameLayout locket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_image);
        locket = findViewById(R.id.locket);
        frame = findViewById(R.id.frame);
        photo = findViewById(R.id.photo);
        findViewById(R.id.choose).setOnClickListener(this);
        findViewById(R.id.save).setOnClickListener(this);

        // "pos" is the tapped view's id, R.id.frameN; its frame is R.drawable.imagew_N.
        String name = getResources().getResourceEntryName(getIntent().getIntExtra("pos", R.id.frame1));
        // Example: pos R.id.frame7 gives the entry name "frame7", which becomes "imagew_7" and
        // resolves to R.drawable.imagew_7; a name with no matching drawable gives 0.
        FramesActivity.image = getResources().getIdentifier(name.replace("frame", "imagew_"), "drawable", getPackageName());
        frame.setImageResource(FramesActivity.image);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose:
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
                break;
            case R.id.save:
                save();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            photo.setImageURI(data.getData());
        }
    }

    private void save() {
        // From API 23 this permission must be granted at runtime; when it is missing, the request
        // is made and this call returns without writing anything.
        if (Build.VERSION.SDK_INT >= 23
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            return;
        }
        // Sized from the locket layout as it is now, so the frame and photo drawn into it keep
        // their on-screen overlap.
        Bitmap bitmap = Bitmap.createBitmap(locket.getWidth(), locket.getHeight(), Bitmap.Config.ARGB_8888);
        locket.draw(new Canvas(bitmap));
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Locket Photo Frames/");
        dir.mkdirs();
        // Each file is named after the current time in milliseconds, so saves made in different
        // milliseconds never overwrite each other.
        File file = new File(dir, System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(this, "Saved to " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "Could not save: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
