/*
 * A base fragment that meets ImmersionBar's owner contract. Each overridden lifecycle and
 * visibility method calls super first and then forwards the same event to an ImmersionProxy. The
 * proxy uses these events to decide when to invoke the lazy-load and visibility hooks. Those hooks
 * are empty here, so subclasses can override them.
 */
package com.synelix.fdulvfp.sdputmfp.grets.kats.kyyyukc

import android.content.res.Configuration
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.components.ImmersionOwner
import com.gyf.immersionbar.components.ImmersionProxy

open class BaseFragment : Fragment(), ImmersionOwner {

    // Receives the fragment's lifecycle callbacks forwarded below
    private val lifecycleDispatcher: ImmersionProxy = ImmersionProxy(this)

    override fun onInvisible() {

    }

    override fun onLazyAfterView() {

    }

    /**
     * Returning true keeps immersion handling on for every subclass that does not override this.
     */
    override fun immersionBarEnabled(): Boolean {
        return true
    }

    override fun onVisible() {

    }

    override fun initImmersionBar() {

    }

    override fun onLazyBeforeView() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Calling super first means the proxy sees the fragment after the framework has finished
        // its own step.
        super.onCreate(savedInstanceState)
        lifecycleDispatcher.onCreate(savedInstanceState)
    }

    /**
     * Forwarding this reports visibility under pager-style paging, where a fragment can stay
     * resumed while off screen.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        lifecycleDispatcher.setUserVisibleHint(isVisibleToUser)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lifecycleDispatcher.onActivityCreated(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleDispatcher.onDestroy()
    }

    /**
     * Forwarding this covers show and hide transactions, which change visibility without pausing
     * or resuming the fragment.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        lifecycleDispatcher.onHiddenChanged(hidden)
    }

    override fun onResume() {
        super.onResume()
        lifecycleDispatcher.onResume()
    }

    override fun onPause() {
        super.onPause()
        lifecycleDispatcher.onPause()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        lifecycleDispatcher.onConfigurationChanged(newConfig)
    }
}
