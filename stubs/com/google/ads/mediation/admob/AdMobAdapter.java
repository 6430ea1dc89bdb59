package com.google.ads.mediation.admob;

/**
 * Stand-in for the ads SDK's own network adapter, which AdRequest's network extras are keyed by.
 */
public final class AdMobAdapter {
}
