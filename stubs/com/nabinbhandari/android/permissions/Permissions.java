package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Stand-in for the permission library: check(context, permissions, rationale, handler) calls the
 * handler's onGranted() when every permission is granted, otherwise asks the system for them.
 */
public final class Permissions {
    public static void check(Context context, String[] permissions, String rationale, PermissionHandler handler) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                // Ignores rationale and never reports the result, while the library does both.
                ActivityCompat.requestPermissions((Activity) context, permissions, 0);
                return;
            }
        }
        handler.onGranted();
    }
}
