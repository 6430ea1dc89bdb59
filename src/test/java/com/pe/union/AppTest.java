/*
 * Checks MyApp.onCreate. In the main process it sets the instance, finishes ads initialisation
 * with no listeners left waiting, adds one process lifecycle observer and starts push with the
 * app's id. In any other process it does none of this.
 */
package com.pe.union;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.onesignal.OneSignal;
import com.pe.union.bedwars.addon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import adsclient.MobileAdsInitializer;

@RunWith(AppTestRunner.class)
public class AppTest {
    private final MyApp app = (MyApp) RuntimeEnvironment.getApplication();

    @Test
    public void mainProcessSetsUpAdsAppOpenAndPush() {
        assertSame(app, MyApp.instance);
        MobileAdsInitializer ads = MobileAdsInitializer.getInstance();
        assertTrue(ads.initialized);
        assertFalse(ads.initializing);
        assertTrue(ads.listeners.isEmpty());
        assertEquals(1, ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).getObserverCount());
        assertSame(app, OneSignal.appContext);
        assertEquals(app.getString(R.string.onesignal_id), OneSignal.appId);
    }

    @Test
    public void otherProcessesSkipTheSetUp() {
        // Makes the only running process a ":push" one with this pid, so the app finds itself
        // outside its main process.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(
                new ActivityManager.RunningAppProcessInfo(app.getPackageName() + ":push", Process.myPid(), null)));
        // Cleared first, so the nulls asserted afterwards prove that onCreate set nothing.
        MyApp.instance = null;
        OneSignal.appId = null;
        app.onCreate();
        assertNull(MyApp.instance);
        assertNull(OneSignal.appId);
    }
}
