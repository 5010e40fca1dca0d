// Stand-in for AdMob's RewardedVideoAd (ad services are not rebuilt here): the members the app calls.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public interface RewardedVideoAd {
    void loadAd(String adUnitId, AdRequest request);

    void show();
}
