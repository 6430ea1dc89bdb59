package a3;

import android.app.Activity;
import android.content.Context;

import androidx.activity.result.c_2;

import adsclient.FullScreenAd;

/**
 * Stand-in for the ads SDK's interstitial ad (short name a_2): a(...) loads, b sets the
 * full-screen callback, d shows.
 */
public class a_2 extends FullScreenAd {
    public static void a(Context context, String adUnitId, q2.e_2 request, b_2 loadCallback) {
        respond(loadCallback, new a_2());
    }

    public void b(c_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        present(null);
    }
}
