/*
 * Shows a cached app open ad each time the whole app comes back to the foreground, and keeps one
 * ad loaded. The constructor registers the object for two kinds of events: per-activity callbacks,
 * which track the activity now in front, and process lifecycle events, whose ON_START triggers the
 * show. The ad and its load time are static fields that AdLoadCallback fills, and isAdAvailable
 * treats them as expired four hours after loading.
 */
package com.pe.union;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.ads.AdManager;
import app.ads.AppOpenContentCallback;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public static AppOpenAd appOpenAd = null;
    public final String adUnitId;
    public static boolean isShowingAd = false;

    public static long loadTime = 0;
    public final MyApp application;
    /**
     * This is the activity the ad is shown over. It is null after any activity is destroyed, until
     * another one starts or resumes.
     */
    public Activity currentActivity;

    public AppOpenManager(MyApp myApplication, String adUnitId) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        this.adUnitId = adUnitId;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Returns at once while a fresh ad is cached. Otherwise it starts an asynchronous load, and
     * AdLoadCallback later writes the result into the static fields.
     */
    public final void fetchAd() {
        if (isAdAvailable()) {
            return;
        }
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(application, adUnitId, request, new AdLoadCallback());
    }

    public static boolean isAdAvailable() {
        // a loaded ad is only used within four hours of loading
        return (appOpenAd != null && new Date().getTime() - loadTime < 14400000L);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Nothing is shown while the splash activity is in front or while an ad is flagged as
        // showing.
        if (!(currentActivity instanceof SplashActivity) && !isShowingAd) {
            if (isAdAvailable()) {
                Log.d("AppOpenManager", "Will show ad.");
                appOpenAd.setFullScreenContentCallback(new AppOpenContentCallback(this));
                appOpenAd.show(currentActivity);
            } else {
                Log.d("AppOpenManager", "Can not show ad.");
                // With no usable ad, the interstitial path runs instead, and a new app open ad is
                // requested for the next foreground.
                AdManager.showInterstitialOrStartApp(currentActivity);
                fetchAd();
            }
        }
        Log.d("AppOpenManager", "onStart");
    }

    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    public final void onActivityStopped(Activity activity) {
    }

    public final void onActivityPaused(Activity activity) {
    }

    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    /**
     * This field is cleared on any destroy, even when the destroyed activity is not the current
     * one.
     */
    public final void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }
}
