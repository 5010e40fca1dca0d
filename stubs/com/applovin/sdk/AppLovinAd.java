// Stand-in for AppLovin's AppLovinAd (ad services are not rebuilt here): the app calls none of its members.
package com.applovin.sdk;

public interface AppLovinAd {
}
