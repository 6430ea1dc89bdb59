package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.c_2;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Stand-in for the permission library (short name a_2): a(context, permissions, rationale,
 * handler) calls the handler's n() when every permission is granted, otherwise asks the system
 * for them.
 */
public final class a_2 {
    public static void a(Context context, String[] permissions, String rationale, c_2 handler) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context, permissions, 0);
                return;
            }
        }
        handler.n();
    }
}
