package adsclient;

import android.content.Context;

/**
 * Stand-in for the ads SDK's task that initialises off the calling thread.
 */
public class BackgroundInitTask implements Runnable {
    public final MobileAdsInitializer mobileAds;
    public final Context context;

    public BackgroundInitTask(MobileAdsInitializer mobileAds, Context context) {
        this.mobileAds = mobileAds;
        this.context = context;
    }

    @Override
    public void run() {
        mobileAds.initializeNow(context);
    }
}
