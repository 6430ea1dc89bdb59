package adsclient;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.c_2;

/**
 * Stand-in for the ads SDK's full-screen ads (interstitial, rewarded, app-open). There is no ad
 * network here: every load answers "no fill" on the main looper unless a test sets fill. A loaded
 * ad shows once: shown (k), then the reward where there is one, then dismissed (f); showing it
 * again fails (h).
 */
public abstract class FullScreenAd {
    /** Set only by a test's own call: loads then succeed. */
    public static boolean fill = false;
    public c_2 callback;
    private boolean shown;

    public static void respond(final a3.b_2 loadCallback, final FullScreenAd ad) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    loadCallback.j(ad);
                } else {
                    loadCallback.g(new q2.i_2("No fill."));
                }
            }
        });
    }

    protected final void present(Runnable reward) {
        if (shown) {
            callback.h();
            return;
        }
        shown = true;
        callback.k();
        if (reward != null) {
            reward.run();
        }
        callback.f();
    }
}
