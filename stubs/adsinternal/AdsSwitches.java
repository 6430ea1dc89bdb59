package adsinternal;

/**
 * Stand-in for the ads SDK's built-in switches: all work runs on the calling thread.
 */
public final class AdsSwitches {
    public static final Flag initOnBackground = new Flag(false);
    public static final Flag initOnPool = new Flag(false);
    public static final Flag rewardedOnBackground = new Flag(false);
}
