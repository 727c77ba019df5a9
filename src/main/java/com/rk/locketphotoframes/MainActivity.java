/*
 * Start screen with two buttons that share one click listener, which switches on the clicked
 * view's id to start FramesActivity or FilesScreen; it does not finish itself, so Back returns
 * here.
 */
package com.rk.locketphotoframes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The start screen: opens the frames grid or the saved files.
 */
public class MainActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.frames).setOnClickListener(this);
        findViewById(R.id.files).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two buttons match no case and start nothing.
        switch (v.getId()) {
            case R.id.frames:
                startActivity(new Intent(this, FramesActivity.class));
                break;
            case R.id.files:
                startActivity(new Intent(this, FilesScreen.class));
                break;
        }
    }
}
