// Stand-in for the AdMob SDK's AdMobAdapter (see com.google.android.gms.ads.AdView): only its
// class is used, as the key of an ad request's network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
