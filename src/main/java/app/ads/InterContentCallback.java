package app.ads;

import com.pe.union.AppOpenManager;

import androidx.activity.result.c_2;
import k2.AdFlowHelper;

/**
 * Both f and h clear AdManager.appOpenAd, so the next click takes the frequency-capped path.
 */
public final class InterContentCallback extends c_2 {

    public final AdFlowHelper adHelper;

    public InterContentCallback(AdFlowHelper adHelper) {
        this.adHelper = adHelper;
    }

    @Override
    public void f() {
        AppOpenManager.isShowingAd = false;
        AdManager.appOpenAd = null;
    }

    @Override
    public void h() {
        AdManager.appOpenAd = null;
        adHelper.b();
    }

    @Override
    public void k() {
        AppOpenManager.isShowingAd = true;
    }
}
