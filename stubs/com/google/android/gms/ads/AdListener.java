// Stand-in for the AdMob SDK's AdListener (see AdView): the one callback the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }
}
