// Stand-in for the ad network's SDK (banner, interstitial and reward-video ads), which can't be
// had here: no ad is ever loaded, so every call shows nothing and grants no reward.
package ads;

public final class Ads {
    private Ads() {
    }

    public static void showBanner() {
    }

    public static void hideBanner() {
    }

    public static void showInterstitial() {
    }

    public static void showRewardVideo() {
    }
}
