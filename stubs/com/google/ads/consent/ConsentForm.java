package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the consent SDK's form. load() calls the listener's onConsentFormLoaded() on the
 * main looper; show() shows a plain dialog with a personalised and a non-personalised choice,
 * which stores the status and calls the listener's onConsentFormClosed(status).
 */
public final class ConsentForm {
    private final Context context;
    private final ConsentFormListener listener;

    /**
     * Built directly here, while the consent SDK's form comes from ConsentForm.Builder.
     */
    public ConsentForm(Context context, ConsentFormListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Always reports loaded and never calls onConsentFormError, unlike the consent SDK, which
     * loads a web form that can fail.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onConsentFormLoaded();
            }
        });
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle("Your data and ads")
                .setMessage("Ads in this app can be personalised with data about you, or be non-personalised.")
                .setCancelable(false)
                .setPositiveButton("Personalised ads", choice(ConsentStatus.PERSONALIZED))
                .setNegativeButton("Non-personalised ads", choice(ConsentStatus.NON_PERSONALIZED))
                .show();
        listener.onConsentFormOpened();
    }

    private DialogInterface.OnClickListener choice(final ConsentStatus status) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ConsentInformation.getInstance(context).setConsentStatus(status);
                listener.onConsentFormClosed(status);
            }
        };
    }
}
