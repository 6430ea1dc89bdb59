package q2;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in: the ads SDK's load error under the short name i_2.
 */
public class i_2 extends LoadAdError {
    public i_2(String message) {
        super(message);
    }
}
