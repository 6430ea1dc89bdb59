package com.google.ads.consent;

/**
 * Stand-in for the consent SDK's form listener.
 */
public abstract class ConsentFormListener {
    /**
     * Gets no ad-free preference here, unlike the consent SDK's two-argument callback.
     */
    public void onConsentFormClosed(ConsentStatus consentStatus) {
    }

    public void onConsentFormError(String errorDescription) {
    }

    public void onConsentFormLoaded() {
    }

    public void onConsentFormOpened() {
    }
}
