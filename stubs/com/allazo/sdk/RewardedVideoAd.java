// Stand-in for a rewarded-video ad: plays nothing and reports the reward at once.
package com.allazo.sdk;

public class RewardedVideoAd {

    public static void show(Runnable onRewarded) {
        onRewarded.run();
    }
}
