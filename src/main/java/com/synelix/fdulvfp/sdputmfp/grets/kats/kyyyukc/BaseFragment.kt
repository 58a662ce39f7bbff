package com.synelix.fdulvfp.sdputmfp.grets.kats.kyyyukc

import android.content.res.Configuration
import android.os.Bundle
import androidx.fragment.app.Fragment
import k3.c_2
import k3.d_2

/**
 * The dispatcher is built during field initialisation, so it exists before any lifecycle callback
 * reaches it.
 */
open class BaseFragment : Fragment(), c_2 {

    // Receives the fragment's lifecycle callbacks forwarded below
    private val lifecycleDispatcher: d_2 = d_2(this)

    /**
     * Empty defaults; subclasses override only the callbacks they need.
     */
    override fun g() {

    }

    override fun j() {

    }

    override fun d(): Boolean {
        return true
    }

    override fun p() {

    }

    override fun b() {

    }

    override fun o() {

    }

    /**
     * Each callback below runs the Fragment superclass first and forwards afterwards, so the
     * dispatcher sees state the framework has already applied.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleDispatcher.d(savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        lifecycleDispatcher.i(isVisibleToUser)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lifecycleDispatcher.b(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleDispatcher.e()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        lifecycleDispatcher.f(hidden)
    }

    override fun onResume() {
        super.onResume()
        lifecycleDispatcher.h()
    }

    override fun onPause() {
        super.onPause()
        lifecycleDispatcher.g()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        lifecycleDispatcher.c(newConfig)
    }
}
