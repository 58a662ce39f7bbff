package com.quavalin.core.common.network.monitor.state;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.frameutil.connectivity.check.NetworkUtils;

import kotlin.Metadata;

import l6.e_2;

/**
 * 网络广播监听：网络连接状态变化时更新 {@link NetworkStateHolder} 中的网络状态
 */
@Metadata(bv = {1, 0, 3}, d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\b\u0010\tJ\u001c\u0010\u0007\u001a\u00020\u00062\b\u0010\u0003\u001a\u0004\u0018\u00010\u00022\b\u0010\u0005\u001a\u0004\u0018\u00010\u0004H\u0016\u00a8\u0006\n",
d2 = {"Lcom/nzygrdgawq4is/osswrqc/lmkpfpv/pyno/kgyrodo/eqskit/aw_jc;",
        "Landroid/content/BroadcastReceiver;", "Landroid/content/Context;", "context", "Landroid/content/Intent;",
        "intent", "Lkotlin/j2;", "onReceive", "<init>", "()V", "frame-base_release"}, k = 1, mv = {1, 4, 2})
public final class NetworkReceiver extends BroadcastReceiver {
/**
     * 仅在状态发生变化时才发布新的连接状态
     */
@Override // android.content.BroadcastReceiver
public void onReceive(@e_2 Context context, @e_2 Intent intent) {
    if (NetworkUtils.isConnected(context)) {
        ConnectionStatus connectionStatus = NetworkStateHolder.Companion.getInstanceLazy().getNetworkState().e();
        if (connectionStatus != null && !connectionStatus.getConnected()) {
            NetworkStateHolder.Companion.getInstanceLazy().getNetworkState().p(new ConnectionStatus(true));
            return;
        }
        return;
    }
    ConnectionStatus connectionStatus2 = NetworkStateHolder.Companion.getInstanceLazy().getNetworkState().e();
    if (connectionStatus2 != null && connectionStatus2.getConnected()) {
        NetworkStateHolder.Companion.getInstanceLazy().getNetworkState().p(new ConnectionStatus(false));
    }
}
}
