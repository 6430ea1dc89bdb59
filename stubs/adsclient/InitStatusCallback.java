package adsclient;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ads SDK's initialisation status callback: marks initialisation done and
 * notifies every listener that waited for it.
 */
public final class InitStatusCallback {
    public final MobileAdsInitializer mobileAds;

    public InitStatusCallback(MobileAdsInitializer mobileAds) {
        this.mobileAds = mobileAds;
    }

    public void onInitialized() {
        List<OnInitializationCompleteListener> waiting;
        synchronized (mobileAds.lock) {
            mobileAds.initializing = false;
            mobileAds.initialized = true;
            waiting = new ArrayList<>(mobileAds.listeners);
            mobileAds.listeners.clear();
        }
        for (OnInitializationCompleteListener callback : waiting) {
            callback.onInitializationComplete();
        }
    }
}
