/*
 * Keeps one shared initialiser whose initializeNow finishes at once through the manager's
 * callback; ensureManager and setInitCallback must run first, or initializeNow throws
 * NullPointerException.
 */
package adsclient;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

import adsinternal.AdapterCreator;

/**
 * Stand-in for the ads SDK's initialiser. There is no ad network or adapter to start here, so
 * initialisation completes at once through the manager's InitStatusCallback.
 */
public final class MobileAdsInitializer {
    private static MobileAdsInitializer instance;
    public final Object lock = new Object();
    public final Object managerLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final List<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public SettingManager manager;

    public static synchronized MobileAdsInitializer getInstance() {
        if (instance == null) {
            instance = new MobileAdsInitializer();
        }
        return instance;
    }

    public void ensureManager(Context context) {
        if (manager == null) {
            manager = new SettingManager();
        }
    }

    public boolean getInitializationStatus() {
        return initialized;
    }

    public void initializeNow(Context context) {
        manager.initCallback.onInitialized();
    }

    public static final class SettingManager {
        public InitStatusCallback initCallback;
        public AdapterCreator adapterCreator;

        public void setInitCallback(InitStatusCallback callback) throws RemoteException {
            initCallback = callback;
        }

        public void setAdapterCreator(AdapterCreator creator) throws RemoteException {
            adapterCreator = creator;
        }
    }
}
