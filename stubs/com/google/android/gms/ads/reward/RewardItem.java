// Stand-in for AdMob's RewardItem (ad services are not rebuilt here): the app reads none of its members.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
