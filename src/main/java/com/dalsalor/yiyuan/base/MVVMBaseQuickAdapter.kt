package com.dalsalor.yiyuan.base

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter

/** A quick adapter whose rows are bindings: subclasses create the binding and fill it in convert. */
abstract class MVVMBaseQuickAdapter<T, VH : MVVMBaseViewHolder<*>>(data: MutableList<T>) : BaseQuickAdapter<T, VH>(0, data) {

    abstract fun createBinding(parent: ViewGroup): ViewBinding

    @Suppress("UNCHECKED_CAST")
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH = MVVMBaseViewHolder(createBinding(parent) as ViewDataBinding) as VH
}
