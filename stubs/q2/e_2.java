package q2;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in: the ads SDK's request under the short name e_2; its builder a_2 adds network extras
 * with a(bundle).
 */
public class e_2 extends AdRequest {
    public e_2(a_2 builder) {
        super(builder);
    }

    public static class a_2 extends Builder {
        public a_2 a(Bundle networkExtras) {
            extras.putAll(networkExtras);
            return this;
        }
    }
}
