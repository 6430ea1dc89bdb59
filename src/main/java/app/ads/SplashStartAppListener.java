/*
 * Last fallback in the splash ad chain. A received StartApp ad is shown with
 * SplashStartAppDisplayListener, which finishes the splash afterwards. If no ad arrives, the
 * splash finishes at once.
 */
package app.ads;

import com.pe.union.SplashActivity;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public final class SplashStartAppListener implements AdEventListener {

    public final SplashActivity activity;

    public SplashStartAppListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        AdManager.getStartAppAd().showAd(new SplashStartAppDisplayListener(activity));
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        SplashActivity.finishSplash(activity);
    }
}
