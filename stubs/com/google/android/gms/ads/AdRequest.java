package com.google.android.gms.ads;

import android.os.Bundle;

/**
 * Stand-in for the ads SDK's request. networkExtras holds the request's network extras.
 */
public class AdRequest {
    public final Bundle networkExtras;

    protected AdRequest(Builder builder) {
        networkExtras = builder.networkExtras;
    }

    public static class Builder {
        protected final Bundle networkExtras = new Bundle();

        /**
         * Ignores adapterClass and merges every bundle into one, whereas the SDK keys extras by
         * adapter.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            this.networkExtras.putAll(networkExtras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
