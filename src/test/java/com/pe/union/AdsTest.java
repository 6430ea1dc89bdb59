/*
 * Checks the ad flows inside Robolectric: the frequency cap and consent on InfoActivity, the
 * StartApp fallback, the app-open ad on coming back to the app, and no app-open ad over the
 * splash. Each test sets FullScreenAd.fill to decide whether ad loads return an ad, then runs the
 * main looper so the queued load callbacks arrive. AppTestRunner resets these statics between
 * tests.
 */
package com.pe.union;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.pe.union.bedwars.addon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import adsclient.FullScreenAd;
import app.ads.AdManager;
import app.ads.AppOpenContentCallback;

@RunWith(AppTestRunner.class)
public class AdsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user leaves the app and comes back to it. */
    private static void awayAndBack(ActivityController<?> controller) {
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.restart().resume();
        // Runs whatever coming back posted, such as showing an ad and then dismissing it.
        idle();
    }

    @Test
    public void cappedAdsShowEveryOtherCallAndTheBannerFollowsConsent() {
        FullScreenAd.fill = true;
        // Stored non-personalised consent makes AdManager.buildAdRequest add npa "1", which the
        // banner's request must carry.
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        Activity activity = Robolectric.buildActivity(InfoActivity.class).setup().get();
        idle();
        assertEquals("1", ((AdView) activity.findViewById(R.id.adView)).request.networkExtras.getString("npa"));
        InterstitialAd cached = AdManager.interstitialAd;
        assertNotNull(cached);
        // Three calls go show, skip, show: the cached interstitial is replaced after the first and
        // the third call but kept after the second.
        AdManager.showAdWithFrequencyCap(activity);
        idle();
        assertNotSame(cached, AdManager.interstitialAd); // shown, and another loaded after dismissal
        assertFalse(AppOpenManager.isShowingAd);
        cached = AdManager.interstitialAd;
        AdManager.showAdWithFrequencyCap(activity);
        idle();
        assertSame(cached, AdManager.interstitialAd);
        AdManager.showAdWithFrequencyCap(activity);
        idle();
        assertNotSame(cached, AdManager.interstitialAd);
    }

    @Test
    public void withoutAnInterstitialStartAppShowsAndOneIsLoaded() {
        Activity activity = Robolectric.buildActivity(InfoActivity.class).setup().get();
        idle();
        assertNull(AdManager.interstitialAd);
        FullScreenAd.fill = true;
        // Fill is on only for this StartApp load, so a StartApp ad is ready, but the reload that
        // follows its show gets nothing.
        AdManager.getStartAppAd().loadAd();
        FullScreenAd.fill = false;
        // No interstitial is cached, so the StartApp ad is the one shown.
        AdManager.showInterstitialOrStartApp(activity);
        assertFalse(AdManager.getStartAppAd().isReady()); // shown; the next StartApp load got no fill
        assertFalse(AppOpenManager.isShowingAd);
        FullScreenAd.fill = true; // the interstitial load answers when the looper runs
        idle();
        assertNotNull(AdManager.interstitialAd);
    }

    @Test
    public void returningShowsAFreshAppOpenAdElseTheFallbackAndFetchesAnother() {
        FullScreenAd.fill = true;
        ActivityController<InfoActivity> controller = Robolectric.buildActivity(InfoActivity.class).setup();
        idle(); // coming to the foreground with no app-open ad ran the fallback and fetched one
        AppOpenAd fetched = AppOpenManager.appOpenAd;
        assertNotNull(fetched);

        awayAndBack(controller);
        // The fresh ad got the app's content callback, which shows it was shown.
        assertTrue(fetched.callback instanceof AppOpenContentCallback);
        assertNotSame(fetched, AppOpenManager.appOpenAd); // dismissed and fetched again
        assertFalse(AppOpenManager.isShowingAd);

        fetched = AppOpenManager.appOpenAd;
        // Moves loadTime back 14,400,001 ms, one past four hours, which makes the cached ad count
        // as too old.
        AppOpenManager.loadTime -= 4 * 3600 * 1000 + 1;
        InterstitialAd interstitial = AdManager.interstitialAd;
        assertNotNull(interstitial);
        awayAndBack(controller);
        assertNull(fetched.callback); // too old to show, so the cached interstitial showed instead
        assertNotSame(interstitial, AdManager.interstitialAd);
        assertNotSame(fetched, AppOpenManager.appOpenAd);

        fetched = AppOpenManager.appOpenAd;
        // While an ad is flagged as showing, coming back shows nothing and keeps the cached ad.
        AppOpenManager.isShowingAd = true;
        awayAndBack(controller);
        assertNull(fetched.callback);
        assertSame(fetched, AppOpenManager.appOpenAd);
    }

    @Test
    public void noAppOpenAdOverTheSplash() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        idle(); // the consent form waits for a choice
        // The ad's loadTime makes it fresh, so only the splash being in front can stop it from
        // showing.
        AppOpenAd ad = new AppOpenAd() {
        };
        AppOpenManager.appOpenAd = ad;
        AppOpenManager.loadTime = System.currentTimeMillis();
        awayAndBack(controller);
        assertNull(ad.callback);
    }
}
