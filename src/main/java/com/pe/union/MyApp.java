/*
 * Application entry point. It activates YandexMetrica analytics in each process of the app. Only
 * in the main process does it configure StartApp, initialize the Mobile Ads SDK, create the
 * AppOpenManager and start OneSignal. The ad SDK setup is written out inline: a lock-guarded state
 * check decides whether to queue the listener, query an existing status or begin initializing, and
 * flag checks choose the thread the initialization runs on.
 */
package com.pe.union;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.RemoteException;

import com.onesignal.OneSignal;
import com.pe.union.bedwars.addon.R;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import java.util.Iterator;

import app.ads.AdManager;
import app.ads.InitListener;

import adsclient.AdsClient;
import adsclient.BackgroundInitTask;
import adsclient.InitStatusCallback;
import adsclient.MobileAdsInitializer;
import adsclient.PoolInitTask;

import adsinternal.AdapterCreator;
import adsinternal.AdsExecutors;
import adsinternal.AdsFlags;
import adsinternal.AdsLogger;
import adsinternal.AdsSwitches;

public class MyApp extends Application {

    /**
     * Assigned only in the main process, so it stays null in any other process of the app.
     */
    public static MyApp instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(
                getResources().getString(R.string.appmetrica)).build();
        YandexMetrica.activate(getApplicationContext(), config);
        YandexMetrica.enableActivityAutoTracking(this);
        // the remaining setup only runs in the app's main process
        String packageName = getPackageName();
        int myPid = android.os.Process.myPid();
        // The own process is found by matching pid. If no entry matches, processName stays null
        // and the setup below is skipped.
        Iterator<ActivityManager.RunningAppProcessInfo> iterator = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE))
                .getRunningAppProcesses().iterator();
        String processName = null;
        while (iterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = iterator.next();
            if (info.pid == myPid) {
                processName = info.processName;
                break;
            }
        }
        if (packageName.equals(processName)) {
            MyApp.instance = this;
            // StartApp's automatic interstitial, splash, test ads and return ads are all turned
            // off before the other SDKs start.
            StartAppAd.disableAutoInterstitial();
            StartAppAd.disableSplash();
            StartAppSDK.setTestAdsEnabled(false);
            StartAppSDK.enableReturnAds(false);
            // Initialize MobileAds SDK
            InitListener listener = InitListener.instance;
            MobileAdsInitializer mobileAds = MobileAdsInitializer.getInstance();
            // The labeled block lets the first lock section leave early: break ready jumps
            // straight to creating the AppOpenManager.
            ready:
            {
                synchronized (mobileAds.lock) {
                    // Another caller is already initializing, so the listener is queued to hear
                    // when that finishes and no second initialization starts.
                    if (mobileAds.initializing) {
                        mobileAds.listeners.add(listener);
                        break ready;
                    }
                    // Already initialized: the status is fetched, its result is not used, and the
                    // listener is not queued.
                    if (mobileAds.initialized) {
                        mobileAds.getInitializationStatus();
                        break ready;
                    }
                    // initializing is set under the same lock as the checks, so only one caller
                    // goes on to initialize.
                    mobileAds.initializing = true;
                    mobileAds.listeners.add(listener);
                }
                // Manager setup and the choice of thread happen under managerLock. A
                // RemoteException while setting the callbacks is only logged, and initialization
                // still goes ahead.
                synchronized (mobileAds.managerLock) {
                    try {
                        mobileAds.ensureManager(this);
                        mobileAds.manager.setInitCallback(new InitStatusCallback(mobileAds));
                        mobileAds.manager.setAdapterCreator(new AdapterCreator());
                    } catch (RemoteException e) {
                        AdsLogger.error("MobileAdsSettingManager initialization failed", e);
                    }
                    AdsFlags.initialize(this);
                    // Both background choices need the backgroundInit flag. The initOnBackground
                    // switch is tried before initOnPool, and when neither applies the SDK
                    // initializes on this thread.
                    if ((Boolean) AdsSwitches.initOnBackground.get()
                            && ((Boolean) AdsClient.instance.flags.get(AdsFlags.backgroundInit)).booleanValue()) {
                        AdsLogger.debug("Initializing on bg thread");
                        AdsExecutors.background.execute(new BackgroundInitTask(mobileAds, this));
                    } else if ((Boolean) AdsSwitches.initOnPool.get()
                            && ((Boolean) AdsClient.instance.flags.get(AdsFlags.backgroundInit)).booleanValue()) {
                        AdsExecutors.pool.execute(new PoolInitTask(mobileAds, this));
                    } else {
                        AdsLogger.debug("Initializing on calling thread");
                        mobileAds.initializeNow(this);
                    }
                }
            }
            // Initialize AppOpen instance
            new AppOpenManager(this, getString(R.string.admob_open));
            // OneSignal Initialization
            OneSignal.initWithContext(this);
            OneSignal.setAppId(getString(R.string.onesignal_id));
        }
    }

    @Override
    public final void onTerminate() {
        // Clears AdManager's static StartApp ad. Android calls onTerminate only in emulated
        // process environments, so this line does not run on production devices.
        AdManager.startAppAd = null;
        super.onTerminate();
    }
}
