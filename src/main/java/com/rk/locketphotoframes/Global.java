package com.rk.locketphotoframes;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

/**
 * The app's Application. Screens move on through goTo.
 */
public class Global extends Application {

    /**
     * Starts intent from activity, and finishes activity when finish is set. showAd asks for an
     * interstitial first; no ad service runs here, so none is shown.
     */
    public void goTo(Activity activity, Intent intent, boolean showAd, boolean finish) {
        // Without finish, the caller stays on the back stack, so Back returns to it.
        activity.startActivity(intent);
        if (finish) activity.finish();
    }
}
