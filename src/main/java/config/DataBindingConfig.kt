/*
 * Built once per screen. addBindingParam returns the same config, so extra variables chain in one
 * expression, and a repeated id replaces its earlier value.
 */
package config

import android.util.SparseArray

/**
 * What a screen binds: its layout, the variable id its view model goes to, and further variables by id.
 */
class DataBindingConfig(val layout: Int, val vmVariableId: Int) {
    val bindingParams = SparseArray<Any>()

    fun addBindingParam(variableId: Int, value: Any): DataBindingConfig {
        bindingParams.put(variableId, value)
        return this
    }
}
