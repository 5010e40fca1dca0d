// Stand-in for AppLovin's AppLovinIncentivizedInterstitial (ad services are not rebuilt here):
// preload always receives one test ad on the main thread; show plays it (to the end unless a test
// sets percentWatched lower) and hides it.
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

public class AppLovinIncentivizedInterstitial {

    public static int percentWatched = 100;

    private AppLovinAd ad;

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    public void preload(final AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ad = new AppLovinAd() {
                };
                listener.adReceived(ad);
            }
        });
    }

    public boolean isAdReadyToDisplay() {
        return ad != null;
    }

    /**
     * This stub never calls adDisplayed or the reward listener, while the real SDK reports
     * adDisplayed when the ad appears.
     */
    public void show(Context context, AppLovinAdRewardListener rewardListener,
                     AppLovinAdVideoPlaybackListener playbackListener, AppLovinAdDisplayListener displayListener) {
        AppLovinAd shown = ad;
        ad = null;
        playbackListener.videoPlaybackBegan(shown);
        playbackListener.videoPlaybackEnded(shown, percentWatched, percentWatched >= 100);
        displayListener.adHidden(shown);
    }
}
