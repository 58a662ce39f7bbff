/*
 * Holds one lazily created, synchronized shared instance whose single-delivery event carries the
 * foreground flag.
 */
package com.synelix.fdulvfp.sdputmfp.grets.kats.kyyyukc

import com.lorvinix.base.arch.live.event.SingleLiveEvent

class AppState {

    val appForegroundState = SingleLiveEvent<Boolean>()

    companion object {
        val instance: AppState by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { AppState() }
    }
}
