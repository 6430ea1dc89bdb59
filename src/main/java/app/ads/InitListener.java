package app.ads;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.pe.union.MyApp;

public final class InitListener implements OnInitializationCompleteListener {

    public static final InitListener instance = new InitListener();

    @Override
    public void onInitializationComplete() {
        MyApp app = MyApp.instance;
    }
}
