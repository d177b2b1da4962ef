// Stand-in for the ads SDK's full-screen ad: no ad service is reached, so no ad ever loads and
// show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    final Context context;
    String adUnitId;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /**
     * A second call overwrites here, whereas the SDK's InterstitialAd throws
     * IllegalStateException.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // No ad service here: the ad stays unloaded.
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
