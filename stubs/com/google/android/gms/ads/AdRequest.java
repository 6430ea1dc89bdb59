package com.google.android.gms.ads;

import android.os.Bundle;

/**
 * Stand-in for the ads SDK's request; q2.e_2 is the same request under the short name the app's
 * files use. a holds the request's network extras.
 */
public class AdRequest {
    public final Bundle a;

    protected AdRequest(Builder builder) {
        a = builder.extras;
    }

    public static class Builder {
        protected final Bundle extras = new Bundle();

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
