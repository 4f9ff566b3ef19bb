/*
 * Activity base whose view binding is created lazily by createBinding on first access and set as
 * the content view.
 */
package com.dalsalor.yiyuan.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.core.main.base.BindingHost

abstract class BaseBindingActivity<B : ViewBinding> : BaseActivity(), BindingHost<B> {
    private val bindingLazy = lazy { createBinding() }
    val binding get() = bindingLazy.value

    abstract override fun createBinding():B

    /**
     * 初始化布局属性
     */
    abstract override fun initViewProperty()

    /**
     * 初始化数据
     */
    abstract override fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Content is set before super.onCreate, so the layout already exists when the base
        // onCreate runs.
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }
}
