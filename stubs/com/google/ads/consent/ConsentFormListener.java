package com.google.ads.consent;

/**
 * Stand-in for the consent SDK's form listener (short names): a(status) closed with a choice,
 * b(error) failed, c() loaded, d() opened.
 */
public abstract class ConsentFormListener {
    public void a(ConsentStatus consentStatus) {
    }

    public void b(String errorDescription) {
    }

    public void c() {
    }

    public void d() {
    }
}
