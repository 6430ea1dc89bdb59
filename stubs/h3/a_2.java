package h3;

import android.app.Activity;

import androidx.activity.result.c_2;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

import adsclient.FullScreenAd;

/**
 * Stand-in for the ads SDK's rewarded ad (short name a_2): a sets the full-screen callback, b shows
 * it and hands the reward to the listener.
 */
public class a_2 extends FullScreenAd {
    public void a(c_2 callback) {
        this.callback = callback;
    }

    public void b(Activity activity, final OnUserEarnedRewardListener listener) {
        present(new Runnable() {
            @Override
            public void run() {
                listener.onUserEarnedReward();
            }
        });
    }
}
