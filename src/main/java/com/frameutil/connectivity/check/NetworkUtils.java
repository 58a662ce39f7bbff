/*
 * Reports whether the device is online from the active network that ConnectivityManager gives. It
 * returns false for a null context, a missing service or no active network.
 */
package com.frameutil.connectivity.check;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.Nullable;

public class NetworkUtils {
    /** True when the device has a connected network. */
    public static boolean isConnected(@Nullable Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
