/*
 * Broadcast receiver that compares the device's current connectivity with the status held in the
 * shared NetworkStateHolder instance and writes a new ConnectionStatus only when the two disagree.
 */
package com.quavalin.core.common.network.monitor.state;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.frameutil.connectivity.check.NetworkUtils;

import org.jetbrains.annotations.Nullable;

/**
 * 网络广播监听：网络连接状态变化时更新 {@link NetworkStateHolder} 中的网络状态
 */
public final class NetworkReceiver extends BroadcastReceiver {
/**
     * 仅在状态发生变化时才发布新的连接状态
     */
@Override // android.content.BroadcastReceiver
public void onReceive(@Nullable Context context, @Nullable Intent intent) {
    // Connected now: publish true only if the stored status says disconnected.
    if (NetworkUtils.isConnected(context)) {
        ConnectionStatus connectionStatus = NetworkStateHolder.Companion.getInstance().getNetworkState().getValue();
        if (connectionStatus != null && !connectionStatus.isConnected()) {
            NetworkStateHolder.Companion.getInstance().getNetworkState().setValue(new ConnectionStatus(true));
            return;
        }
        return;
    }
    // Not connected: publish false only if the stored status says connected; in both branches a
    // null stored value is left as is, so nothing is written.
    ConnectionStatus connectionStatus2 = NetworkStateHolder.Companion.getInstance().getNetworkState().getValue();
    if (connectionStatus2 != null && connectionStatus2.isConnected()) {
        NetworkStateHolder.Companion.getInstance().getNetworkState().setValue(new ConnectionStatus(false));
    }
}
}
