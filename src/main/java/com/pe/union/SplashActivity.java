/*
 * Gates the first screen on ad consent and one full-screen ad attempt. onCreate either loads the
 * consent form, whose ConsentListener later calls onConsentResolved, or calls it directly. That
 * starts the app-open load, and onAppOpenAdFailed starts the interstitial load instead. The static
 * helpers take the activity as an argument and are called by the load callbacks in app.ads.
 */
package com.pe.union;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.pe.union.bedwars.addon.R;

import app.ads.AdManager;
import app.ads.ConsentListener;
import app.ads.SplashInterLoadCallback;
import app.ads.SplashOpenAdLoadCallback;

/**
 * The launcher. Asks for ad consent while none is stored, then tries the app-open ad, the
 * interstitial and StartApp in turn; each path ends in finishSplash.
 */
public class SplashActivity extends AppCompatActivity {
    public ConsentForm consentForm;
    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ConsentListener shows the form once it has loaded and goes on once the user chose.
        if (ConsentInformation.getInstance(this).getConsentStatus() == ConsentStatus.UNKNOWN) {
            consentForm = new ConsentForm(this, new ConsentListener(this));
            consentForm.load();
        } else {
            onConsentResolved();
        }
    }

    public void onConsentResolved() {
        AppOpenAd.load(this, getString(R.string.admob_open), AdManager.buildAdRequest(this),
                new SplashOpenAdLoadCallback(this));
    }

    public static void onAppOpenAdFailed(SplashActivity activity) {
        InterstitialAd.load(activity, activity.getString(R.string.admob_inter), AdManager.buildAdRequest(activity),
                new SplashInterLoadCallback(activity));
    }

    public static void finishSplash(SplashActivity activity) {
        // Finishing after the start removes the splash from the back stack, so Back from
        // InfoActivity leaves the app instead of returning here.
        activity.startActivity(new Intent(activity, InfoActivity.class));
        activity.finish();
    }
}
