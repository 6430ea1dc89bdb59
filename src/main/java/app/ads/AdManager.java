package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.c_2;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.pe.union.AppOpenManager;
import com.pe.union.MyApp;
import com.pe.union.bedwars.addon.R;
import com.startapp.sdk.adsbase.StartAppAd;

import k4.AdDisplayCallback;

/**
 * Shared ad state. Every field is static, so all activities see the same cached ads and the same
 * show counter.
 */
public final class AdManager {
    public static a3.a_2 interstitialAd;
    public static h3.a_2 appOpenAd;
    public static StartAppAd startAppAd;
    /**
     * Only ever holds 0 or 1; see showAdWithFrequencyCap.
     */
    public static int adShowCount = 0;

    // Build the request as per the user's consent
    public static q2.e_2 buildAdRequest(Context context) {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        q2.e_2.a_2 builder = new q2.e_2.a_2();
        // The "npa" extra is attached only for NON_PERSONALIZED; any other status builds a plain
        // request.
        if (ConsentInformation.getInstance(context).getConsentStatus().equals(ConsentStatus.NON_PERSONALIZED)) {
            builder.a(extras);
        }
        return new q2.e_2(builder);
    }

    // Get singleton instance of StartAppAd
    public static StartAppAd getStartAppAd() {
        if (startAppAd == null) {
            // Built from the application context rather than any activity.
            startAppAd = new StartAppAd(MyApp.instance.getApplicationContext());
        }
        return startAppAd;
    }

    // Load Admob interstitial ad
    public static void loadInterstitial(Activity activity) {
        Log.i("ADS", "loadInter");
        // Keeps at most one cached interstitial, so a load is skipped while one is held.
        if (interstitialAd != null) {
            return;
        }

        a3.a_2.a(
                activity,
                activity.getString(R.string.admob_inter),
                buildAdRequest(activity),
                new a3.b_2() {
                    @Override
                    public void j(Object ad) {
                        interstitialAd = (a3.a_2) ad;
                    }

                    @Override
                    public void g(q2.i_2 adError) {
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
        // Shows on every other call. Starting from 0, calls 1, 2 and 3 show, skip, show.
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
            interstitialAd.b(new c_2() {
                @Override
                public void f() {
                    AppOpenManager.isShowingAd = false;
                    // Cleared before reloading, or the null check in loadInterstitial would skip
                    // the load.
                    interstitialAd = null;
                    loadInterstitial(activity);
                }

                @Override
                public void h() {
                    interstitialAd = null;
                    getStartAppAd().showAd(new AdDisplayCallback());
                }

                @Override
                public void k() {
                    AppOpenManager.isShowingAd = true;
                }
            });
            interstitialAd.d(activity);
        } else {
            // Falls back to StartApp when nothing is cached, then starts loading an interstitial
            // for next time.
            getStartAppAd().showAd(new AdDisplayCallback());
            loadInterstitial(activity);
        }
    }
}
