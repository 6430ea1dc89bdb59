package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the push service's client: initWithContext(context) and setAppId(appId) keep what
 * they are given; there is no push server here.
 */
public final class OneSignal {
    /**
     * Only stored; the OneSignal SDK starts and registers for push with these.
     */
    public static Context appContext;
    public static String appId;

    public static void initWithContext(Context context) {
        appContext = context;
    }

    public static void setAppId(String id) {
        appId = id;
    }
}
