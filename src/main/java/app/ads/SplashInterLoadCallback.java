/*
 * Handles the splash interstitial load. A loaded ad is stored on the activity, given
 * SplashInterCallback and shown at once. A null ad or a failed load both move on to a StartApp
 * load through SplashStartAppListener, which shows that ad or finishes the splash.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.pe.union.SplashActivity;

public final class SplashInterLoadCallback extends InterstitialAdLoadCallback {

    public final SplashActivity activity;

    public SplashInterLoadCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Stored before showing so SplashInterCallback can clear it on dismissal.
        activity.interstitialAd = interstitialAd;
        if (interstitialAd != null) {
            interstitialAd
                    .setFullScreenContentCallback(new SplashInterCallback(activity));
            activity.interstitialAd.show(activity);
        } else {
            AdManager.getStartAppAd().loadAd(new SplashStartAppListener(activity));
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdManager.getStartAppAd().loadAd(new SplashStartAppListener(activity));
    }
}
