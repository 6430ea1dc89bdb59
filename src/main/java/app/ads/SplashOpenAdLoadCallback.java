package app.ads;

import com.pe.union.AppOpenManager;
import com.pe.union.SplashActivity;

import java.util.Date;

public final class SplashOpenAdLoadCallback extends s2.a_2.a_3 {

    public final SplashActivity activity;

    public SplashOpenAdLoadCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void j(Object loadedAd) {
        s2.a_2 openAd = (s2.a_2) loadedAd;
        // Called when an app open ad has loaded.
        if (!AppOpenManager.isAdAvailable()) {
            // Stored only when no ad is available; otherwise the earlier stored ad is kept and is
            // the one shown below.
            AppOpenManager.appOpenAd = openAd;
            // Load time in epoch milliseconds, kept with the stored ad.
            AppOpenManager.loadTime = (new Date()).getTime();
        }
        // Show the stored app open ad unless another ad is on screen
        if (!AppOpenManager.isShowingAd) {
            SplashAdCallback callback = new SplashAdCallback(activity);
            AppOpenManager.appOpenAd.b(callback);
            AppOpenManager.appOpenAd.c(activity);
        }
    }

    @Override
    public void g(q2.i_2 loadAdError) {
        SplashActivity.onAppOpenAdFailed(activity);
    }
}
