package com.nabinbhandari.android.permissions;

/**
 * Stand-in for the permission library's handler: onGranted() once every permission is granted.
 */
public abstract class PermissionHandler {
    /**
     * Has no onDenied, unlike the library's handler.
     */
    public abstract void onGranted();
}
