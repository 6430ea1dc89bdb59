package app.ads;

import com.pe.union.AppOpenManager;

import androidx.activity.result.c_2;

public final class AppOpenContentCallback extends c_2 {

    public final AppOpenManager manager;

    public AppOpenContentCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void f() {
        // Clears the stored ad and the showing flag before requesting the next one.
        AppOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.fetchAd();
    }

    @Override
    public void h() {
        // Falls back to an AdManager ad on the manager's current activity.
        AdManager.showInterstitialOrStartApp(manager.currentActivity);
    }

    @Override
    public void k() {
        AppOpenManager.isShowingAd = true;
    }
}
