/*
 * Adds two steps to Robolectric's runner, both run before each test's Application exists: content
 * providers are installed, and static state is reset by reflection. The reset covers
 * FileProvider's root cache, the ProcessLifecycleOwner singleton and every non-final static of a
 * fixed list of classes. Each class is loaded through the sandbox classloader, so the copies reset
 * are the ones the test uses.
 */
package com.pe.union;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Does the host's part as a device would: creates the manifest's providers before
 * Application.onCreate(), and starts each test as a new process, with the static state that
 * Robolectric's shared sandbox keeps between tests reset (androidx's, the app's, the stand-ins').
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod)
            throws Throwable {
        Object env = ((AndroidSandbox) sandbox).getTestEnvironment();
        // Found by name on the sandbox's environment object and given true, so the manifest's
        // providers exist before Application.onCreate runs.
        env.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(env, true);
        // The reset must come before super.beforeTest, because that creates the Application, whose
        // onCreate sets these statics again.
        resetStatics(sandbox.getRobolectricClassLoader());
        super.beforeTest(sandbox, method, bootstrappedMethod); // creates the Application
    }

    private static void resetStatics(ClassLoader cl) throws Exception {
        // FileProvider caches its roots per authority (computed in attachInfo) -> old temp dirs
        Field cache = cl.loadClass("androidx.core.content.FileProvider").getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // ProcessLifecycleOwner: a process-wide singleton (lifecycle 2.3.1 field names)
        Class<?> plo = cl.loadClass("androidx.lifecycle.ProcessLifecycleOwner");
        // Zero counters with pause and stop already sent are the state of a process with no
        // started activity, so the first activity start reports a fresh foreground.
        Object owner = plo.getMethod("get").invoke(null);
        set(owner, "mStartedCounter", 0);
        set(owner, "mResumedCounter", 0);
        set(owner, "mPauseSent", true);
        set(owner, "mStopSent", true);
        // A new registry drops observers added in earlier tests; AppTest expects exactly one after
        // MyApp starts.
        Class<?> registry = cl.loadClass("androidx.lifecycle.LifecycleRegistry");
        Class<?> lifecycleOwner = cl.loadClass("androidx.lifecycle.LifecycleOwner");
        set(owner, "mRegistry", registry.getConstructor(lifecycleOwner).newInstance(owner));
        // every static field the app and the stand-ins change goes back to its default
        for (String name : new String[] {"app.ads.AdManager", "com.pe.union.AppOpenManager", "com.pe.union.MyApp",
                "adsclient.FullScreenAd", "adsclient.MobileAdsInitializer", "com.onesignal.OneSignal"}) {
            for (Field f : cl.loadClass(name).getDeclaredFields()) {
                int modifiers = f.getModifiers();
                if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)) {
                    f.setAccessible(true);
                    // An element of a new primitive array holds that type's zero value, such as 0
                    // or false; reference fields get null.
                    f.set(null, f.getType().isPrimitive() ? Array.get(Array.newInstance(f.getType(), 1), 0) : null);
                }
            }
        }
    }

    private static void set(Object target, String name, Object value) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }
}
