/*
 * No-op listener for Mobile Ads initialization; it holds no state, so one shared static instance
 * serves every caller.
 */
package app.ads;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitListener implements OnInitializationCompleteListener {

    public static final InitListener instance = new InitListener();

    @Override
    public void onInitializationComplete() {
        // Do Nothing.
    }
}
