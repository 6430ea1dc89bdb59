/*
 * Keeps AppOpenManager.isShowingAd true only while a StartApp ad is on screen, and asks AdManager
 * for a new StartApp ad after one is hidden or could not be displayed.
 */
package app.ads;

import com.pe.union.AppOpenManager;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

/**
 * AdManager's StartApp display listener: flags the ad while it shows and loads the next one once
 * it is hidden or could not be displayed.
 */
public final class AdDisplayCallback implements AdDisplayListener {

    @Override
    public void adHidden(Ad ad) {
        AppOpenManager.isShowingAd = false;
        // Reloading after each hide is what keeps a StartApp ad ready for the next show.
        AdManager.loadStartAppAd();
    }

    @Override
    public void adDisplayed(Ad ad) {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void adClicked(Ad ad) {
        // Do Nothing.
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        AppOpenManager.isShowingAd = false;
        AdManager.loadStartAppAd();
    }
}
