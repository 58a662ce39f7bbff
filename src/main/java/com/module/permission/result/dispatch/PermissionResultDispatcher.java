/*
 * One shared instance, created when the class loads, so getInstance always returns the same object
 * without locking; it keeps no state between the results passed to it.
 */
package com.module.permission.result.dispatch;

/**
 * Where a screen hands on the results of its permission requests, for the modules that asked. No module of
 * this app asks through it: the screens act on their own request codes.
 */
public class PermissionResultDispatcher {
    private static final PermissionResultDispatcher instance = new PermissionResultDispatcher();

    public static PermissionResultDispatcher getInstance() {
        return instance;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
