package adsinternal;

/**
 * Stand-in for the ads SDK's mediation adapter factory; no adapters exist here.
 */
public final class AdapterCreator {
}
