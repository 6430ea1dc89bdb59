package app.ads;

import com.pe.union.MyApp;

import v2.InitCallback;

public final class InitListener implements InitCallback {

    public static final InitListener instance = new InitListener();

    @Override
    public void a() {
        MyApp app = MyApp.instance;
    }
}
