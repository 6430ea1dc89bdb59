/*
 * Handles the consent form opened from SplashActivity. It shows the form once it has loaded. On
 * close it stores whether the user chose personalized ads. On close or error it returns control
 * through onConsentResolved, so the splash flow goes on either way.
 */
package app.ads;

import android.preference.PreferenceManager;
import android.widget.Toast;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;
import com.pe.union.SplashActivity;

public final class ConsentListener extends ConsentFormListener {

    public final SplashActivity activity;

    public ConsentListener(SplashActivity a) {
        activity = a;
    }

    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus) {
        // Any other status, such as NON_PERSONALIZED or UNKNOWN, stores false under the same "pref
        // consent pers" key.
        if (consentStatus == ConsentStatus.PERSONALIZED) {
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("pref consent pers", true).apply();
        } else {
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("pref consent pers", false).apply();
        }
        activity.onConsentResolved();
    }

    @Override
    public void onConsentFormOpened() {
        // Do Nothing.
    }

    @Override
    public void onConsentFormLoaded() {
        ConsentForm form = activity.consentForm;
        // The form may not exist yet, so show() is called only when it does.
        if (form != null) {
            form.show();
        }
    }

    @Override
    public void onConsentFormError(String errorDescription) {
        // The error text is shown to the user, and the flow then continues just as it does after a
        // normal close.
        Toast.makeText(activity, errorDescription, Toast.LENGTH_LONG).show();
        activity.onConsentResolved();
    }
}
