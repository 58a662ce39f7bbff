package app.config2;

import app.config.PermissionGroups;

public class StringLists {
    /** The Wi-Fi scan permissions, the same set as {@link PermissionGroups#wifiPermissions}. */
    public static final String[] listThree = PermissionGroups.wifiPermissions;
}
