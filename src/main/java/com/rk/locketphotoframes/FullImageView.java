/*
 * Shows one saved picture full size: the intent's "pos" picks a path from FilesScreen.filePaths,
 * and that file is decoded into the only image view.
 */
package com.rk.locketphotoframes;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * One saved picture, full size. "pos" is an index into FilesScreen.filePaths.
 */
public class FullImageView extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);
        ImageView fullImage = findViewById(R.id.fullImage);
        // A missing "pos" falls back to 0, the first path in the list.
        fullImage.setImageBitmap(BitmapFactory.decodeFile(FilesScreen.filePaths.get(getIntent().getIntExtra("pos", 0))));
    }
}
