/*
 * Base activity whose onCreate sets up the status bar, a progress controller, the data-binding
 * content view and a reflected ViewModel, then hands the binding to subclasses. Subclasses supply
 * the layout config and initView; the binding lives until onDestroy.
 */
package com.frame.base.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.synelix.fdulvfp.sdputmfp.grets.kats.kyyyukc.ProgressController
import com.frame.util.reflect.ViewModelClassResolver
import com.gyf.immersionbar.ImmersionBar
import config.DataBindingConfig

/**
 * ViewModel 的模版
 * 泛型参数需要传B（ViewDataBinding）、VM（BasePresenter）的子类
 * VM 的类型由 [ViewModelClassResolver] 解析，并通过 Activity 级的 ViewModelProvider 创建
 */
abstract class BaseVmActivity<B : ViewDataBinding, VM : BasePresenter> : AppCompatActivity() {

    /**
     * Stays null when the resolver finds no ViewModel class, so subclasses must check before use.
     */
    protected var viewModel: VM? = null
    private var mBinding: B? = null
    /**
     * showProgress or dismissProgress before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var progressController: ProgressController

    private fun repeatedClassName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    private fun touchClassName() {
        for (i in 0 until 14) {
        }
        repeatedClassName()
    }

    /**
     * For example "MainActivity" gives "MainActivityMainActivity"; an anonymous class has an empty
     * simple name and returns it unchanged.
     */
    open fun classNameTwice(): String {
        repeatedClassName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    open fun refreshClassName() {
        classNameTwice()
        for (i in 0 until 32) {
        }
        touchClassName()
    }

    private fun idleLoop() {
        for (i in 0 until 80) {
        }
    }

    open fun idle() {
        for (i in 0 until 95) {
        }
    }

    /**
     * Null before onCreate sets the content view and after onDestroy.
     */
    fun getBinding(): B? = mBinding

    abstract fun getViewModelConfig(): DataBindingConfig

    open fun configStatusBar(statusBar: ImmersionBar) {}

    open fun onBindingCreated(binding: B) {}

    abstract fun initView(binding: B, savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var statusBar = ImmersionBar.with(this)
        // Subclass settings go onto the builder before init() applies it.
        configStatusBar(statusBar)
        statusBar.init()
        progressController = ProgressController(this)
        lifecycle.addObserver(progressController)
        val config = getViewModelConfig()
        mBinding = DataBindingUtil.setContentView(this, config.layout)
        // Lets LiveData-backed binding expressions follow this activity's lifecycle.
        mBinding?.setLifecycleOwner(this)
        val viewModelClass: Class<VM>? = ViewModelClassResolver.getViewModelClass(this)
        if (viewModelClass != null) {
            // Activity-scoped, so the same instance survives configuration changes.
            viewModel = getActivityViewModel(viewModelClass)
            mBinding?.setVariable(config.vmVariableId, viewModel)
            val bindingParams = config.bindingParams
            // Each extra value is set under its variable id after the ViewModel, so an id equal to
            // vmVariableId would replace it.
            for (i in 0 until bindingParams.size()) {
                val variableId = bindingParams.keyAt(i)
                val value = bindingParams.valueAt(i)
                mBinding?.setVariable(variableId, value)
            }
            // Registering requires BasePresenter to be a LifecycleObserver; it then receives this
            // activity's lifecycle events.
            lifecycle.addObserver(viewModel!!)
        }
        // initView always runs before onBindingCreated; the !! throws if setContentView returned
        // null.
        initView(mBinding!!, savedInstanceState)
        onBindingCreated(mBinding!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy; clearing the field makes getBinding return null from then
        // on.
        mBinding?.unbind()
        mBinding = null
    }

    fun showProgress(cancelable: Boolean = true) {
        progressController.show(cancelable)
    }

    fun dismissProgress() {
        progressController.dismiss()
    }

    /**
     * Created on first request, backed by this activity's own ViewModelStore.
     */
    private val mActivityProvider: ViewModelProvider by lazy { ViewModelProvider(this) }

    fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T = mActivityProvider.get(modelClass)

    /**
     * The holder object is itself the initializer, so the shared provider is built only on first
     * use.
     */
    private val mApplicationProvider: ViewModelProvider by lazy(
        ApplicationProviderHolder
    )

    /**
     * Any activity asking for the same class gets the instance kept in the shared store.
     */
    fun <T : ViewModel> getAppViewModel(modelClass: Class<T>): T = mApplicationProvider.get(modelClass)
}
