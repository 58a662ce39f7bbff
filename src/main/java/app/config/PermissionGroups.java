package app.config;

import android.Manifest;

public class PermissionGroups {
    /** What the Wi-Fi scan needs: the location permissions. */
    public static final String[] wifiPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };
}
