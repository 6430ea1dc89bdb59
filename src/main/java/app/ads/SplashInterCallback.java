package app.ads;

import androidx.activity.result.c_2;

import com.pe.union.AppOpenManager;
import com.pe.union.SplashActivity;

public final class SplashInterCallback extends c_2 {

    public final SplashActivity activity;

    public SplashInterCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Only f ends the splash directly. h hands over to StartApp, whose listeners finish it.
     */
    @Override
    public void f() {
        AppOpenManager.isShowingAd = false;
        activity.interstitialAd = null;
        SplashActivity.finishSplash(activity);
    }

    @Override
    public void e() {
        // Do Nothing.
    }

    @Override
    public void h() {
        AdManager.getStartAppAd().loadAd(new SplashStartAppListener(activity));
    }

    @Override
    public void k() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void i() {
        // Do Nothing.
    }
}
