/*
 * Shows fifty frame thumbnails under an adaptive banner ad and opens SelectedImageActivity for the
 * one tapped. onCreate builds the banner, resets the static image to the imagew_1 drawable, then
 * looks up all fifty ImageViews and makes this activity the click listener of each, so every tap
 * lands in onClick. onClick stores the tapped view's resource id in IMG_ID and passes that same id
 * as the pos extra. Seventeen frames are handed to the application's goTo, and the rest start the
 * activity directly.
 */
package com.rk.locketphotoframes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class FramesActivity extends Activity implements View.OnClickListener {

    /**
     * Each of these ids must exist in activity_frames, since every result is given a listener
     * right after lookup with no check.
     */
    ImageView frame1, frame2, frame3, frame4, frame5, frame6, frame7, frame8, frame9, frame10;
    ImageView frame11, frame12, frame13, frame14, frame15, frame16, frame17, frame18, frame19, frame20;
    ImageView frame21, frame22, frame23, frame24, frame25, frame26, frame27, frame28, frame29, frame30;
    ImageView frame31, frame32, frame33, frame34, frame35, frame36, frame37, frame38, frame39, frame40;
    ImageView frame41, frame42, frame43, frame44, frame45, frame46, frame47, frame48, frame49, frame50;

    /**
     * Static, so the value outlives this activity instance. onCreate sets it to
     * R.drawable.imagew_1 each time, replacing any earlier value.
     */
    public static int image;
    /**
     * Id of the last tapped frame view, an R.id value rather than a 1-to-50 index. It keeps the
     * old value between taps.
     */
    int IMG_ID;
    FrameLayout adContainerView;
    private AdView adaptiveAdView;

    /**
     * The adaptive size must be set before loadAd. A failed request makes the listener show and
     * load the layout's adView instead.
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

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in dp, truncated. For example, a 720 px screen at density 2.0 gives 360, and the
        // anchored adaptive banner size for the current orientation is taken from that.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes first because every findViewById below reads from activity_frames.
        setContentView(R.layout.activity_frames);

        // The banner view is created, given its unit id and added to ad_view_container before
        // loadBanner sizes and loads it.
        adContainerView = findViewById(R.id.ad_view_container);
        adaptiveAdView = new AdView(this);
        adaptiveAdView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        adContainerView.addView(adaptiveAdView);
        loadBanner();

        // Reset on each creation, so a new instance of this screen always starts from imagew_1
        // whatever was stored before.
        image = R.drawable.imagew_1;

        // Looked up in order from frame1 to frame50. The listener calls below use every result
        // unchecked.
        frame1 = findViewById(R.id.frame1);
        frame2 = findViewById(R.id.frame2);
        frame3 = findViewById(R.id.frame3);
        frame4 = findViewById(R.id.frame4);
        frame5 = findViewById(R.id.frame5);
        frame6 = findViewById(R.id.frame6);
        frame7 = findViewById(R.id.frame7);
        frame8 = findViewById(R.id.frame8);
        frame9 = findViewById(R.id.frame9);
        frame10 = findViewById(R.id.frame10);
        frame11 = findViewById(R.id.frame11);
        frame12 = findViewById(R.id.frame12);
        frame13 = findViewById(R.id.frame13);
        frame14 = findViewById(R.id.frame14);
        frame15 = findViewById(R.id.frame15);
        frame16 = findViewById(R.id.frame16);
        frame17 = findViewById(R.id.frame17);
        frame18 = findViewById(R.id.frame18);
        frame19 = findViewById(R.id.frame19);
        frame20 = findViewById(R.id.frame20);
        frame21 = findViewById(R.id.frame21);
        frame22 = findViewById(R.id.frame22);
        frame23 = findViewById(R.id.frame23);
        frame24 = findViewById(R.id.frame24);
        frame25 = findViewById(R.id.frame25);
        frame26 = findViewById(R.id.frame26);
        frame27 = findViewById(R.id.frame27);
        frame28 = findViewById(R.id.frame28);
        frame29 = findViewById(R.id.frame29);
        frame30 = findViewById(R.id.frame30);
        frame31 = findViewById(R.id.frame31);
        frame32 = findViewById(R.id.frame32);
        frame33 = findViewById(R.id.frame33);
        frame34 = findViewById(R.id.frame34);
        frame35 = findViewById(R.id.frame35);
        frame36 = findViewById(R.id.frame36);
        frame37 = findViewById(R.id.frame37);
        frame38 = findViewById(R.id.frame38);
        frame39 = findViewById(R.id.frame39);
        frame40 = findViewById(R.id.frame40);
        frame41 = findViewById(R.id.frame41);
        frame42 = findViewById(R.id.frame42);
        frame43 = findViewById(R.id.frame43);
        frame44 = findViewById(R.id.frame44);
        frame45 = findViewById(R.id.frame45);
        frame46 = findViewById(R.id.frame46);
        frame47 = findViewById(R.id.frame47);
        frame48 = findViewById(R.id.frame48);
        frame49 = findViewById(R.id.frame49);
        frame50 = findViewById(R.id.frame50);
        // One shared listener for all fifty views; onClick tells them apart by getId().
        frame1.setOnClickListener(this);
        frame2.setOnClickListener(this);
        frame3.setOnClickListener(this);
        frame4.setOnClickListener(this);
        frame5.setOnClickListener(this);
        frame6.setOnClickListener(this);
        frame7.setOnClickListener(this);
        frame8.setOnClickListener(this);
        frame9.setOnClickListener(this);
        frame10.setOnClickListener(this);
        frame11.setOnClickListener(this);
        frame12.setOnClickListener(this);
        frame13.setOnClickListener(this);
        frame14.setOnClickListener(this);
        frame15.setOnClickListener(this);
        frame16.setOnClickListener(this);
        frame17.setOnClickListener(this);
        frame18.setOnClickListener(this);
        frame19.setOnClickListener(this);
        frame20.setOnClickListener(this);
        frame21.setOnClickListener(this);
        frame22.setOnClickListener(this);
        frame23.setOnClickListener(this);
        frame24.setOnClickListener(this);
        frame25.setOnClickListener(this);
        frame26.setOnClickListener(this);
        frame27.setOnClickListener(this);
        frame28.setOnClickListener(this);
        frame29.setOnClickListener(this);
        frame30.setOnClickListener(this);
        frame31.setOnClickListener(this);
        frame32.setOnClickListener(this);
        frame33.setOnClickListener(this);
        frame34.setOnClickListener(this);
        frame35.setOnClickListener(this);
        frame36.setOnClickListener(this);
        frame37.setOnClickListener(this);
        frame38.setOnClickListener(this);
        frame39.setOnClickListener(this);
        frame40.setOnClickListener(this);
        frame41.setOnClickListener(this);
        frame42.setOnClickListener(this);
        frame43.setOnClickListener(this);
        frame44.setOnClickListener(this);
        frame45.setOnClickListener(this);
        frame46.setOnClickListener(this);
        frame47.setOnClickListener(this);
        frame48.setOnClickListener(this);
        frame49.setOnClickListener(this);
        frame50.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Assigned before the switch, so every branch's putExtra already sees this tap's id.
        IMG_ID = v.getId();
        switch (v.getId()) {
            // The goTo branches cover every third frame from frame3 to frame48, sixteen in all,
            // plus frame50. For example, frame3 goes through goTo while frame1, frame2 and frame4
            // fall to default.
            case R.id.frame3:
                Intent FrameImage = new Intent(this, SelectedImageActivity.class);
                ((Global) getApplication()).goTo(FramesActivity.this, FrameImage.putExtra("pos", IMG_ID), true, false);

                // putExtra returns the same intent, so the chained call hands goTo the intent with
                // pos already set.
                break;case R.id.frame6:
                Intent FrameImage6 = new Intent(this, SelectedImageActivity.class);
                ((Global) getApplication()).goTo(FramesActivity.this, FrameImage6.putExtra("pos", IMG_ID), true, false);

                break;case R.id.frame9:
                Intent FrameImage9= new Intent(this, SelectedImageActivity.class);
                ((Global) getApplication()).goTo(FramesActivity.this, FrameImage9.putExtra("pos", IMG_ID), true, false);

                break;case R.id.frame12:
                Intent FrameImage12= new Intent(this, SelectedImageActivity.class);
                ((Global) getApplication()).goTo(FramesActivity.this, FrameImage12.putExtra("pos", IMG_ID), true, false);

                break;case R.id.frame15:
                Intent FrameImage15= new Intent(this, SelectedImageActivity.class);
                ((Global) getApplication()).goTo(FramesActivity.this, FrameImage15.putExtra("pos", IMG_ID), true, false);

                break;case R.id.frame18:
                Intent FrameImage18= new Intent(this, SelectedImageActivity.class);
                ((Global) getApplication()).goTo(FramesActivity.this, FrameImage18.putExtra("pos", IMG_ID), true, false);

                break;case R.id.frame21:
                Intent FrameImage21= new Intent(this, SelectedImageActivity.class);
                ((Global) getApplication()).goTo(FramesActivity.this, FrameImage21.putExtra("pos", IMG_ID), true, false);

                break;case R.id.frame24:
                Intent FrameImage24= new Intent(this, SelectedImageActivity.class);
                ((Global) getApplication()).goTo(FramesActivity.this, FrameImage24.putExtra("pos", IMG_ID), true, false);

                break;case R.id.frame27:
                Intent FrameImage27= new Intent(this, SelectedImageActivity.class);
                ((Global) getApplication()).goTo(FramesActivity.this, FrameImage27.putExtra("pos", IMG_ID), true, false);

                break;case R.id.frame30:
                Intent FrameImage30= new Intent(this, SelectedImageActivity.class);
                ((Global) getApplication()).goTo(FramesActivity.this, FrameImage30.putExtra("pos", IMG_ID), true, false);

                break;case R.id.frame33:
                Intent FrameImage33= new Intent(this, SelectedImageActivity.class);
                ((Global) getApplication()).goTo(FramesActivity.this, FrameImage33.putExtra("pos", IMG_ID), true, false);

                break;case R.id.frame36:
                Intent FrameImage36= new Intent(this, SelectedImageActivity.class);
                ((Global) getApplication()).goTo(FramesActivity.this, FrameImage36.putExtra("pos", IMG_ID), true, false);

                break;case R.id.frame39:
                Intent FrameImage39= new Intent(this, SelectedImageActivity.class);
                ((Global) getApplication()).goTo(FramesActivity.this, FrameImage39.putExtra("pos", IMG_ID), true, false);

                break;case R.id.frame42:
                Intent FrameImage42= new Intent(this, SelectedImageActivity.class);
                ((Global) getApplication()).goTo(FramesActivity.this, FrameImage42.putExtra("pos", IMG_ID), true, false);

                break;case R.id.frame45:
                Intent FrameImage45= new Intent(this, SelectedImageActivity.class);
                ((Global) getApplication()).goTo(FramesActivity.this, FrameImage45.putExtra("pos", IMG_ID), true, false);

                break;
                // frame49 has no case and falls to default like the other frames off the
                // every-third pattern. frame50 has its own case even though 50 is not a multiple
                // of three.
                case R.id.frame48:
                Intent FrameImage48= new Intent(this, SelectedImageActivity.class);
                ((Global) getApplication()).goTo(FramesActivity.this, FrameImage48.putExtra("pos", IMG_ID), true, false);

                break;case R.id.frame50:
                Intent FrameImage50= new Intent(this, SelectedImageActivity.class);
                ((Global) getApplication()).goTo(FramesActivity.this, FrameImage50.putExtra("pos", IMG_ID), true, false);

                // Default covers the remaining thirty-three frames and starts
                // SelectedImageActivity directly, without goTo, still passing the view id as pos.
                break;default:
                startActivity(new Intent(this, SelectedImageActivity.class).putExtra("pos", IMG_ID));

        }
    }
    }
