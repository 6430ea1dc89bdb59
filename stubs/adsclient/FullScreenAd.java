package adsclient;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the ads SDK's full-screen ads (interstitial, rewarded, app-open). There is no ad
 * network here: every load answers "no fill" on the main looper unless a test sets fill. A loaded
 * ad shows once: shown, then the reward where there is one, then dismissed; showing it again
 * fails.
 */
public abstract class FullScreenAd {
    /** Set only by a test's own call: loads then succeed. */
    public static boolean fill = false;
    public FullScreenContentCallback callback;
    private boolean shown;

    public static <AdT extends FullScreenAd> void respond(final AdLoadCallback<AdT> loadCallback, final AdT ad) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    loadCallback.onAdLoaded(ad);
                } else {
                    loadCallback.onAdFailedToLoad(new LoadAdError("No fill."));
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Shown, reward and dismissed all fire inside show, before it returns; the Google Mobile Ads
     * SDK reports dismissal only once the user closes the ad.
     */
    protected final void present(Runnable reward) {
        if (shown) {
            callback.onAdFailedToShowFullScreenContent();
            return;
        }
        shown = true;
        callback.onAdShowedFullScreenContent();
        if (reward != null) {
            reward.run();
        }
        callback.onAdDismissedFullScreenContent();
    }
}
