/*
 * Base of the data-binding fragments. onCreateView inflates the layout from the subclass's
 * DataBindingConfig, creates the view model when the generic arguments name one, and binds it
 * together with any extra variables. onViewCreated then hands the binding to initView and
 * afterwards onBindingCreated. The binding lives only from onCreateView to onDestroyView, while
 * the view model lives as long as the fragment. Loading calls are passed on to a hosting
 * BaseVmActivity and have no effect under any other host.
 */
package com.frame.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.frame.util.reflect.ViewModelClassResolver
import com.gyf.immersionbar.ImmersionBar
import config.DataBindingConfig

/**
 * The fragment counterpart of [BaseVmActivity]: B is the layout's binding, VM (resolved by
 * [ViewModelClassResolver]) is created by this fragment's ViewModelProvider, bound under the config's
 * vmVariableId and observes this fragment's lifecycle.
 */
abstract class BaseFragment<B : ViewDataBinding, VM : BasePresenter> :
    com.synelix.fdulvfp.sdputmfp.grets.kats.kyyyukc.BaseFragment() {

    private var viewModel: VM? = null
    private var mBinding: B? = null

    abstract fun getBindingConfig(): DataBindingConfig

    open fun initView(binding: B) {}

    open fun onBindingCreated(binding: B) {}

    /** Subclasses adjust the bar here before init() applies it; only when [immersionBarEnabled]. */
    open fun initImmersionBar(immersionBar: ImmersionBar) {}

    override fun initImmersionBar() {
        val immersionBar = ImmersionBar.with(this)
        initImmersionBar(immersionBar)
        immersionBar.init()
    }

    override fun immersionBarEnabled(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val config = getBindingConfig()
        val binding: B = DataBindingUtil.inflate(inflater, config.layout, container, false)
        mBinding = binding
        // Ties binding updates to the view's lifecycle rather than the fragment's, so observed
        // data stops touching a view that has been destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
        val viewModelClass: Class<VM>? = ViewModelClassResolver.getViewModelClass(this)
        if (viewModelClass != null) {
            // Scoped to this fragment, so the same instance is returned after the view is
            // recreated or the configuration changes.
            val model = ViewModelProvider(this).get(viewModelClass)
            viewModel = model
            binding.setVariable(config.vmVariableId, model)
            // Extra variables are set only when a view model class was found; without one, the
            // binding gets none of them.
            val bindingParams = config.bindingParams
            for (i in 0 until bindingParams.size()) {
                binding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
            }
            lifecycle.addObserver(model)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mBinding is always set here, because onCreateView assigned it and returned its root as
        // this view.
        initView(mBinding!!)
        onBindingCreated(mBinding!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding and drops it, so getBinding returns null until the next
        // onCreateView.
        mBinding?.unbind()
        mBinding = null
    }

    fun getViewModel(): VM? = viewModel

    fun getBinding(): B? = mBinding

    /**
     * Null while detached, or when the host is not an AppCompatActivity.
     */
    fun getHostActivity(): AppCompatActivity? = activity as? AppCompatActivity

    fun showLoading(cancelable: Boolean) {
        (activity as? BaseVmActivity<*, *>)?.showProgress(cancelable)
    }

    fun hideLoading() {
        (activity as? BaseVmActivity<*, *>)?.dismissProgress()
    }

    /** While actions are disabled a loading indicator the user cannot cancel covers the screen. */
    fun setActionsEnabled(enabled: Boolean) {
        if (enabled) hideLoading() else showLoading(false)
    }
}
