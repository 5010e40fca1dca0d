// Stand-in for AdMob's InterstitialAd (ad services are not rebuilt here): nothing is ever loaded.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * Does nothing here, while the real show displays a loaded ad.
     */
    public void show() {
    }
}
