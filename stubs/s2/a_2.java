package s2;

import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Stand-in: the ads SDK's app-open ad under the short name a_2; a_3 is its load callback.
 */
public class a_2 extends AppOpenAd {
    public abstract static class a_3 extends AppOpenAdLoadCallback {
    }
}
