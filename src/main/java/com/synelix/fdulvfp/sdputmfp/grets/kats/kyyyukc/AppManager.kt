/*
 * A process-wide singleton that the Application must pass itself to once through init. init stores
 * the application and marks this object's own lifecycle as resumed. It then uses the process
 * lifecycle to publish foreground and background flags into AppState, seeds the shared network
 * state and registers a connectivity receiver. Finally it sets where toasts appear.
 * getViewModelStoreOwner casts the stored application back, so it relies on init having run first.
 */
package com.synelix.fdulvfp.sdputmfp.grets.kats.kyyyukc

import android.app.Application
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.util.Log
import android.view.Gravity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.hjq.toast.Toaster
import app.cosm.DimensionUtils
import com.quavalin.core.common.network.monitor.state.ConnectionStatus
import com.quavalin.core.common.network.monitor.state.NetworkReceiver
import com.quavalin.core.common.network.monitor.state.NetworkStateHolder
import com.frameutil.connectivity.check.NetworkUtils

object AppManager : LifecycleOwner {

    private val mLifecycleRegistry = LifecycleRegistry(this)

    var application: Application? = null

    private var mNetworkStateReceiver: NetworkReceiver? = null

    /**
     * The argument is cast to Application, so any other ViewModelStoreOwner throws here. The order
     * matters because registerNetworkReceiver reads the application field set on the first line.
     */
    fun init(application: ViewModelStoreOwner) {
        this.application = application as Application
        // The registry jumps straight to RESUMED and is never lowered in this code, so observers
        // of AppManager see an always-active owner.
        mLifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED)

        registerProcessObserver()
        registerNetworkReceiver()

        Toaster.init(application)
        // Toasts sit at bottom centre, lifted by 80 dp converted to pixels for the device density.
        Toaster.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, DimensionUtils.dipToPx(application, 80))
    }

    override fun getLifecycle(): Lifecycle {
        return mLifecycleRegistry
    }

    private fun registerProcessObserver() {
        val processLifecycleOwner = ProcessLifecycleOwner.get()
        processLifecycleOwner.lifecycle.addObserver(ApplicationObserver())
    }

    private fun registerNetworkReceiver() {
        val networkStateHolder = NetworkStateHolder.instance
        // Seeds the current connectivity value before the receiver is registered, so observers get
        // a value before any broadcast arrives.
        networkStateHolder.networkState.setValue(ConnectionStatus(NetworkUtils.isConnected(application)))

        mNetworkStateReceiver = NetworkReceiver()
        application?.registerReceiver(
            mNetworkStateReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    /**
     * Throws if init has not run, because the field is still null.
     */
    fun getViewModelStoreOwner(): ViewModelStoreOwner {
        return application as ViewModelStoreOwner
    }

    class ApplicationObserver : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        private fun onAppForeground() {
            Log.w(
                "ApplicationObserver",
                "APP进入前台"
            )
            // The process ON_START fires when the app's first activity starts, so this flag goes
            // true once per return to the foreground.
            AppState.instance.appForegroundState.setValue(true)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        private fun onAppBackground() {
            Log.w(
                "ApplicationObserver",
                "APP进入后台"
            )
            // The process ON_STOP fires only after the last activity stops, so switching between
            // the app's own screens does not set false.
            AppState.instance.appForegroundState.setValue(false)
        }
    }
}
