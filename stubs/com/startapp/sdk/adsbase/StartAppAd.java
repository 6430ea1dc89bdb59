package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import adsclient.FullScreenAd;

/**
 * Stand-in for StartApp's interstitial. There is no ad network here: a load gets no ad unless a
 * test sets FullScreenAd.fill. showAd shows a loaded ad (displayed, then hidden) and reports
 * adNotDisplayed when none is ready. This stand-in never shows ads of its own accord, so the
 * static switches that turn those off have nothing to do.
 */
public class StartAppAd extends Ad {
    private boolean ready;

    public StartAppAd(Context context) {
    }

    public static void disableAutoInterstitial() {
    }

    public static void disableSplash() {
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        ready = FullScreenAd.fill;
    }

    /**
     * Calls the listener before returning, while StartApp answers once the load ends.
     */
    public void loadAd(AdEventListener listener) {
        loadAd();
        if (ready) {
            listener.onReceiveAd(this);
        } else {
            listener.onFailedToReceiveAd(this);
        }
    }

    public boolean showAd(AdDisplayListener listener) {
        if (!ready) {
            listener.adNotDisplayed(this);
            return false;
        }
        ready = false;
        // Both fire inside showAd; StartApp's adHidden waits for the user to close the ad.
        listener.adDisplayed(this);
        listener.adHidden(this);
        return true;
    }
}
