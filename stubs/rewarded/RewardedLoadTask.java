package rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import adsinternal.RewardedAdLoader;

/**
 * Stand-in for the ads SDK's task that loads a rewarded ad off the UI thread.
 */
public final class RewardedLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdRequest request;
    public final a3.b_2 loadCallback;

    public RewardedLoadTask(Context context, String adUnitId, AdRequest request, a3.b_2 loadCallback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.loadCallback = loadCallback;
    }

    @Override
    public void run() {
        new RewardedAdLoader(context, adUnitId).load(request.a, loadCallback);
    }
}
