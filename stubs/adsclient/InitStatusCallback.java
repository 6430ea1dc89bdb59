package adsclient;

import java.util.ArrayList;
import java.util.List;

import v2.InitCallback;

/**
 * Stand-in for the ads SDK's initialisation status callback: marks initialisation done and
 * notifies every InitCallback that waited for it.
 */
public final class InitStatusCallback {
    public final MobileAdsInitializer mobileAds;

    public InitStatusCallback(MobileAdsInitializer mobileAds) {
        this.mobileAds = mobileAds;
    }

    public void onInitialized() {
        List<InitCallback> waiting;
        synchronized (mobileAds.lock) {
            mobileAds.initializing = false;
            mobileAds.initialized = true;
            waiting = new ArrayList<>(mobileAds.listeners);
            mobileAds.listeners.clear();
        }
        for (InitCallback callback : waiting) {
            callback.a();
        }
    }
}
