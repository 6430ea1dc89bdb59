/*
 * Checks SplashActivity's consent form and each ad path, and every path must end with InfoActivity
 * started and the splash finishing. Without stored consent the form shows and the user's choice is
 * stored. With stored consent and no fill, every ad load fails and the walkthrough still opens.
 */
package com.pe.union;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import adsclient.FullScreenAd;
import app.ads.AdManager;
import app.ads.ConsentListener;
import app.ads.SplashStartAppListener;

@RunWith(AppTestRunner.class)
public class SplashTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private SplashActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private void assertWalkthroughOpened(SplashActivity splash) {
        // Takes the next started intent off the list, so each call uses up one start.
        assertTrue(splash.isFinishing());
        assertEquals(InfoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private void choose(int button) {
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        // Taps a button on the latest dialog; in the tests below, negative is the non-personalised
        // choice and positive the personalised one.
        form.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nonPersonalisedChoiceIsStoredAndAddsNpa() {
        SplashActivity splash = start();
        choose(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(app).getConsentStatus());
        // The flag is read with the opposite default, so the check passes only if false was
        // actually written.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pref consent pers", true));
        assertEquals("1", AdManager.buildAdRequest(app).networkExtras.getString("npa"));
        assertWalkthroughOpened(splash);
    }

    @Test
    public void personalisedChoiceAddsNoNpa() {
        start();
        choose(DialogInterface.BUTTON_POSITIVE);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pref consent pers", false));
        // A personalised request carries no npa extra at all.
        assertNull(AdManager.buildAdRequest(app).networkExtras.getString("npa"));
    }

    @Test
    public void storedConsentSkipsTheFormAndNoFillEndsInTheWalkthrough() {
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.PERSONALIZED);
        SplashActivity splash = start();
        // With consent stored, no form dialog is ever made.
        assertNull(ShadowDialog.getLatestDialog());
        assertWalkthroughOpened(splash);
    }

    @Test
    public void formErrorShowsAToastAndGoesOn() {
        SplashActivity splash = start();
        // Calls the listener directly, as the form would on a load error, and the message is shown
        // as a toast.
        new ConsentListener(splash).onConsentFormError("Form error");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Form error", ShadowToast.getTextOfLatestToast());
        assertWalkthroughOpened(splash);
    }

    @Test
    public void eachShownSplashAdEndsInTheWalkthrough() {
        FullScreenAd.fill = true;
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.PERSONALIZED);
        SplashActivity splash = start();
        // A nonzero loadTime with no ad kept means an app-open ad loaded here but was not cached
        // afterwards.
        assertNotEquals(0, AppOpenManager.loadTime);
        assertNull(AppOpenManager.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);
        assertWalkthroughOpened(splash);

        // with no stored consent the splash waits for the form, so only the path under test runs
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.UNKNOWN);
        // The activity is only created, and then the interstitial fallback is called directly, so
        // the app-open load is skipped.
        splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        SplashActivity.onAppOpenAdFailed(splash);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(splash.interstitialAd);
        assertWalkthroughOpened(splash);

        splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // A StartApp load with the splash's listener ends the same way, and isReady shows that the
        // ad was loaded.
        AdManager.getStartAppAd().loadAd(new SplashStartAppListener(splash));
        assertTrue(AdManager.getStartAppAd().isReady());
        assertWalkthroughOpened(splash);
    }
}
