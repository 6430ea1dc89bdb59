/*
 * Keeps the load arguments and, when run, passes the request's network extras and callback to a
 * RewardedAdLoader for the ad unit.
 */
package rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import adsinternal.RewardedAdLoader;

/**
 * Stand-in for the ads SDK's task that loads a rewarded ad off the UI thread.
 */
public final class RewardedLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdRequest request;
    public final RewardedAdLoadCallback loadCallback;

    public RewardedLoadTask(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.loadCallback = loadCallback;
    }

    @Override
    public void run() {
        new RewardedAdLoader(context, adUnitId).load(request.networkExtras, loadCallback);
    }
}
