package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import androidx.activity.result.c_2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import adsclient.FullScreenAd;

/**
 * Stand-in for the ads SDK's app-open ad; s2.a_2 is the same ad under the short name the app's
 * files use, and the one a load hands over. b sets the full-screen callback; show and c show it.
 */
public abstract class AppOpenAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        respond(loadCallback, new s2.a_2());
    }

    public void b(c_2 callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        present(null);
    }

    public void c(Activity activity) {
        show(activity);
    }

    public abstract static class AppOpenAdLoadCallback extends a3.b_2 {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }

        @Override
        public void j(Object ad) {
            onAdLoaded((AppOpenAd) ad);
        }

        @Override
        public void g(q2.i_2 error) {
            onAdFailedToLoad(error);
        }
    }
}
