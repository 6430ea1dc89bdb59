package com.startapp.sdk.adsbase;

/**
 * Stand-in for StartApp's ad, as its listeners receive it.
 */
public class Ad {
}
