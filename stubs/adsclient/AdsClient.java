package adsclient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import adsinternal.Flag;

/**
 * Stand-in for the ads SDK's client: flags holds each flag's value once AdsFlags.initialize ran.
 */
public final class AdsClient {
    public static final AdsClient instance = new AdsClient();
    public final Map<Flag, Object> flags = new ConcurrentHashMap<>();
}
