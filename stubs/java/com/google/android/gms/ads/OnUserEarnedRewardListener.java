// Stand-in for Google AdMob (com.google.android.gms.ads), see README: no ad is ever served.
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(Object rewardItem);
}
