/*
 * Keeps one process-wide holder, reached through instance, whose networkState event carries
 * ConnectionStatus values; the helpers build the doubled simple name or loop with no effect.
 */
package com.quavalin.core.common.network.monitor.state

import com.lorvinix.base.arch.live.event.SingleLiveEvent

class NetworkStateHolder {
    /**
     * One event object lives as long as the holder, so every caller going through instance shares
     * it.
     */
    val networkState = SingleLiveEvent<ConnectionStatus>()

    private fun refreshNetworkStateCycle() {
        reportDoubledName()
        for (i in 0 until 33) { /* spin briefly */ }
    }

    private fun privateSimpleNameDoubled(): String {
        val n = javaClass.simpleName
        if (n.isEmpty()) return n
        return n + n
    }

    private fun reportDoubledName(): String {
        simpleNameDoubled()
        val n = javaClass.simpleName
        return if (n.isEmpty()) n else n + n
    }

    fun simpleNameDoubled(): String {
        val n = javaClass.simpleName
        return if (n.isEmpty()) n else n + n
    }

    fun doubledNameWithPrefix(): String {
        privateSimpleNameDoubled()
        val n = javaClass.simpleName
        return if (n.isEmpty()) n else n + n
    }

    fun warmUp() {
        for (i in 0 until 9) { /* spin briefly */ }
    }

    companion object {
        /**
         * SYNCHRONIZED makes the first access from any thread create the holder once under a lock;
         * later reads get that same object.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkStateHolder() }
        val instance: NetworkStateHolder
            get() = instanceLazy.value
    }
}
