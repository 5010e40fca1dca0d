// Stand-in for Tappx's TappxInterstitial (ad services are not rebuilt here): the app only constructs it.
package com.tappx.sdk.android;

import android.content.Context;

public class TappxInterstitial {

    public TappxInterstitial(Context context, String appKey) {
    }
}
