/*
 * Shows every file in the Locket Photo Frames folder on external storage as a thumbnail grid,
 * under an adaptive banner ad, with a share item in the options menu. onCreate starts LoadingTask,
 * whose background step builds a MyAdapter; that constructor scans the folder and swaps in the
 * static filePaths list, and the grid gets the adapter on the UI thread only when the list is
 * non-empty. An empty result shows a dialog that closes the screen. onResume rescans and attaches
 * a fresh adapter, and tapping a cell opens FullImageView with that cell's position.
 */
package com.rk.locketphotoframes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ShareActionProvider;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

public class FilesScreen extends Activity {
    GridView gridView;
    /**
     * Absolute paths of the saved files, in the order listFiles returned them. Static and
     * replaced by every new MyAdapter, so any other screen reading it sees the list from the most
     * recent scan.
     */
    public static volatile ArrayList<String> filePaths;
    MyAdapter myAdapter;
    /**
     * Set in onCreateOptionsMenu from the share item; null until the menu is built.
     */
    private ShareActionProvider mShareActionProvider;
    FrameLayout adContainerView;
    /**
     * Built in code in onCreate and placed in ad_view_container; loadBanner needs it created and
     * given its unit id first.
     */
    private AdView adaptiveAdView;
    /**
     * The adaptive size has to be set before loadAd. If this request fails, the listener falls
     * back to the banner the layout declares under adView.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adaptiveAdView.setAdSize(adSize);
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                AdView adView = findViewById(R.id.adView);
                adView.setVisibility(View.VISIBLE);
                Bundle extras = new Bundle();
                extras.putString("max_ad_content_rating", "G");
                AdRequest adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
                if (adView != null) adView.loadAd(adRequest);
            }
        };
        adaptiveAdView.setAdListener(adListener);
        adaptiveAdView.loadAd(adRequest);
    }

    /**
     * Converts screen width to density-independent pixels, truncating. For example, 1080 px at
     * density 2.625 gives 411. The anchored adaptive size for the current orientation is built
     * from that width.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.files);
        gridView=findViewById(R.id.grid);
        // The first scan runs off the UI thread, and the grid has no adapter until LoadingTask
        // posts one.
        new LoadingTask().execute();
        adContainerView = findViewById(R.id.ad_view_container);
        adaptiveAdView = new AdView(this);
        adaptiveAdView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        adContainerView.addView(adaptiveAdView);
        loadBanner();
    }
    /**
     * Feeds the grid from the saved-files folder. Building one rescans the folder and replaces the
     * static list filePaths.
     */
    class MyAdapter extends BaseAdapter {
         private LayoutInflater mInflater;
        /**
         * Scans on whichever thread constructs it: the background thread in LoadingTask, or the UI
         * thread in onResume.
         */
        MyAdapter() {
            mInflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            /**********  Check Sdcard Files ************/
             ArrayList<String> list = new ArrayList<String>();
            // A missing folder, a plain file at that path or a null listFiles result all leave the
            // list empty. No filter is applied, so a subfolder or a non-image file becomes a cell
            // too.
            File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Locket Photo Frames/");
            if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        list.add(files[i].getAbsolutePath());

                    }
                }
            }
            // Filled first and then swapped in whole, since the task's adapter and onResume's may
            // scan on two threads while the grid reads filePaths.
            filePaths = list;
        }

        /**
         * Counts the static list, so it reflects the latest scan by any adapter, not necessarily
         * this one's.
         */
        public int getCount() {
             return filePaths.size();
        }

        /**
         * Returns the position itself, not the path; callers look the path up in filePaths.
         */
        public Object getItem(int i) {
            return i;
        }

        public long getItemId(int i) {
            return i;
        }

        /**
         * A row is inflated once and then recycled, and the ViewHolder kept in its tag spares the
         * lookup on reuse.
         */
        public View getView(int position, View v, ViewGroup g) {
            View view = null;

            ViewHolder holder;
            if (v == null) {
                holder = new ViewHolder();
              view = mInflater.inflate(R.layout.item,null );

                holder.imageview = view.findViewById(R.id.thumbImage);
             view.setTag(holder);
         } else {
             view = v;
             holder = (ViewHolder) view.getTag();
         }

            // Decodes the whole file on the UI thread on every bind. A file BitmapFactory cannot
            // decode gives null, which leaves the cell blank.
            Bitmap myBitmap = BitmapFactory.decodeFile(filePaths.get(position));

            holder.imageview.setImageBitmap(myBitmap);

            // A new listener on each bind makes a recycled view open the position it now shows,
            // not the one it was first made for.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), FullImageView.class);
                    // Passes the grid position, which points into the static list filePaths as it
                    // stood when this row was bound.
                    intent.putExtra("pos", position);
                    startActivity(intent);
                }
            });


            return view;
        }

        class ViewHolder {
            ImageView imageview;
        }
    }
    /**
     * The type parameters carry nothing: execute gets no arguments and doInBackground returns
     * null.
     */
    public class LoadingTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs on the UI thread after doInBackground, so filePaths has already been filled by
            // then. An empty folder shows the dialog, and OK closes the screen.
            if (filePaths.size() == 0) {
                new AlertDialog.Builder(FilesScreen.this)
                        .setMessage("You have no Saved Files.")
                        .setPositiveButton("OK",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                                finish();
                            }
                        }).create().show();
            }

        }


        @Override
        protected String doInBackground(String... params) {
            myAdapter = new MyAdapter();

            if (filePaths.size() > 0)
             runOnUiThread(new Runnable() {
               @Override
              public void run() {
                    gridView.setAdapter(myAdapter);
             }
             });
            return null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        gridView.setAdapter(new MyAdapter());
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.items, menu);

        MenuItem item = menu.findItem(R.id.share);
        mShareActionProvider = (ShareActionProvider)item.getActionProvider();

        mShareActionProvider.setShareIntent(getDefaultShareIntent());

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Shares plain text: the app name plus a store listing address built from getPackageName().
     */
    private Intent getDefaultShareIntent(){
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/*");
        intent.putExtra(Intent.EXTRA_TITLE, "Locket Photo Frames");
        intent.putExtra(Intent.EXTRA_TEXT, "Locket Photo Frames"+"\nhttps://play.google.com/store/apps/details?id="+getPackageName());
        return intent;
    }
}
