/*
 * Fragment base that inflates getLayoutRes through DataBinding and exposes it as mBinding. Once
 * the view exists, it calls initViews and then initData, in that order.
 */
package com.dalsalor.yiyuan.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding

/**
 *  viewBinding封装基类
 */
abstract class BaseBindingFragment<B:ViewBinding> :  BTBaseFragment(){
    lateinit var mBinding: B

    /**
     * 填充布局
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val createContentAndBind = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutRes(), container, false)
        // The cast is unchecked, so B must be the binding class generated for getLayoutRes;
        // mBinding is unset until onCreateView runs.
        mBinding = createContentAndBind as B
        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
    }

    abstract fun getLayoutRes(): Int
    abstract fun initViews()
    abstract fun initData()

}
