package app.ads;

import com.pe.union.SplashActivity;

public final class SplashInterLoadCallback extends a3.b_2 {

    public final SplashActivity activity;

    public SplashInterLoadCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void j(Object loadedAd) {
        a3.a_2 interstitialAd = (a3.a_2) loadedAd;
        activity.interstitialAd = interstitialAd;
        // A null result and a load failure both fall through to StartApp, whose listener then ends
        // the splash.
        if (interstitialAd != null) {
            interstitialAd
                    .b(new SplashInterCallback(activity));
            activity.interstitialAd.d(activity);
        } else {
            AdManager.getStartAppAd().loadAd(new SplashStartAppListener(activity));
        }
    }

    @Override
    public void g(q2.i_2 loadAdError) {
        AdManager.getStartAppAd().loadAd(new SplashStartAppListener(activity));
    }
}
