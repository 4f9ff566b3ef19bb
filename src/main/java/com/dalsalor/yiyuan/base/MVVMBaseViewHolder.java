package com.dalsalor.yiyuan.base;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** A row of an MVVMBaseQuickAdapter, holding its binding. */
public class MVVMBaseViewHolder<VB extends ViewDataBinding> extends BaseViewHolder {

    private final VB binding;

    public MVVMBaseViewHolder(VB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    @SuppressWarnings("unchecked")
    public VB getBinding() {
        return binding;
    }
}
