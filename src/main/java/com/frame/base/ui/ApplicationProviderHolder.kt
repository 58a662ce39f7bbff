/*
 * Builds a ViewModelProvider over the store owner from AppManager with the Android application
 * factory; being a function, it serves as a lazy initializer.
 */
package com.frame.base.ui

import androidx.lifecycle.ViewModelProvider
import com.synelix.fdulvfp.sdputmfp.grets.kats.kyyyukc.AppManager

/** Application 级 ViewModelProvider：使用 [AppManager] 提供的 ViewModelStore 与 Application */
internal object ApplicationProviderHolder : () -> ViewModelProvider {
    /**
     * The !! throws if AppManager.application is still null.
     */
    override fun invoke(): ViewModelProvider = ViewModelProvider(
        AppManager.getViewModelStoreOwner(),
        ViewModelProvider.AndroidViewModelFactory.getInstance(AppManager.application!!)
    )
}
