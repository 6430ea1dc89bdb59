package app.ads;

import androidx.activity.result.c_2;

import com.pe.union.AppOpenManager;
import com.pe.union.SplashActivity;

public final class SplashAdCallback extends c_2 {

    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void f() {
        AppOpenManager.appOpenAd = null;
        // Clears the ad and the flag before leaving the splash.
        AppOpenManager.isShowingAd = false;
        SplashActivity.finishSplash(activity);
    }

    @Override
    public void h() {
        // Hands over to the splash activity's failure path.
        SplashActivity.onAppOpenAdFailed(activity);
    }

    @Override
    public void k() {
        AppOpenManager.isShowingAd = true;
    }
}
