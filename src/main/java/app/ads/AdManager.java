/*
 * Keeps the app's ad state in static fields shared by every activity: one cached AdMob
 * interstitial, a rewarded-ad slot read by click listeners, a StartApp ad created on first use,
 * and a show counter. Callers go through showAdWithFrequencyCap, which lets every other call reach
 * showInterstitialOrStartApp. That method shows the cached interstitial when there is one, and
 * otherwise the StartApp ad. It starts a new interstitial load after a dismissal or when none was
 * cached. AppOpenManager.isShowingAd is kept true while the interstitial is on screen.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.pe.union.AppOpenManager;
import com.pe.union.MyApp;
import com.pe.union.bedwars.addon.R;
import com.startapp.sdk.adsbase.StartAppAd;

public final class AdManager {
    /**
     * Null until a load succeeds, and set back to null after the ad is dismissed or fails to show;
     * loadInterstitial does nothing while this is set.
     */
    public static InterstitialAd interstitialAd;
    public static RewardedAd rewardedAd;
    public static StartAppAd startAppAd;
    /**
     * Moves only between 0 and 1; an ad is shown only on calls that find it at 0.
     */
    public static int adShowCount = 0;

    // Build the request as per the user's consent
    public static AdRequest buildAdRequest(Context context) {
        // The "npa" = "1" extra asks AdMob for non-personalized ads; it is attached only for
        // NON_PERSONALIZED, so every other status gets a plain request.
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        AdRequest.Builder builder = new AdRequest.Builder();
        if (ConsentInformation.getInstance(context).getConsentStatus().equals(ConsentStatus.NON_PERSONALIZED)) {
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return builder.build();
    }

    // Get singleton instance of StartAppAd
    public static StartAppAd getStartAppAd() {
        // Built with the application context, so the one instance is not tied to any single
        // activity.
        if (startAppAd == null) {
            startAppAd = new StartAppAd(MyApp.instance.getApplicationContext());
        }
        return startAppAd;
    }

    // Load Admob interstitial ad
    public static void loadInterstitial(Activity activity) {
        Log.i("ADS", "loadInter");
        // A cached ad is kept rather than replaced; a failed load leaves the field null, so the
        // next call tries again.
        if (interstitialAd != null) {
            return;
        }

        InterstitialAd.load(
                activity,
                activity.getString(R.string.admob_inter),
                buildAdRequest(activity),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                    }
                });
    }

    public static void loadStartAppAd() {
        // Skip if ad is already cached
        if (startAppAd.isReady()) {
            return;
        }
        startAppAd.loadAd();
    }

    // Display Interstitial depending on ad count
    public static void showAdWithFrequencyCap(Activity activity) {
        Log.i("ADS", "showAd");
        // Trace from 0: the first call shows an ad and sets 1, the second resets to 0 without
        // showing, the third shows again.
        if (adShowCount >= 1) {
            adShowCount = 0;
        } else {
            adShowCount++;
            showInterstitialOrStartApp(activity);
        }
    }
    
    // Display Admob or StartApp interstitial
    public static void showInterstitialOrStartApp(Activity activity) {
        Log.i("ADS", "showAdNow");
        if (interstitialAd != null) {
            // The callback must be set before show() so that dismissal clears the cache and
            // reloads, and a failure to show falls back to StartApp.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    AppOpenManager.isShowingAd = false;
                    interstitialAd = null;
                    loadInterstitial(activity);
                }

                @Override
                public void onAdFailedToShowFullScreenContent() {
                    // No reload starts here; the next call takes the no-interstitial branch below,
                    // which does start one.
                    interstitialAd = null;
                    getStartAppAd().showAd(new AdDisplayCallback());
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    AppOpenManager.isShowingAd = true;
                }
            });
            interstitialAd.show(activity);
        } else {
            // With nothing cached, StartApp covers this show, and a load begins so a later call
            // can use AdMob.
            getStartAppAd().showAd(new AdDisplayCallback());
            loadInterstitial(activity);
        }
    }
}
