package adsclient;

import android.content.Context;

/**
 * Stand-in for the ads SDK's task that initialises on its thread pool.
 */
public final class PoolInitTask extends BackgroundInitTask {
    public PoolInitTask(MobileAdsInitializer mobileAds, Context context) {
        super(mobileAds, context);
    }
}
