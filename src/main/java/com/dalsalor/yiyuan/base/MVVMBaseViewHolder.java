package com.dalsalor.yiyuan.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** A row of an MVVMBaseQuickAdapter, holding its binding. */
public class MVVMBaseViewHolder<VB extends ViewDataBinding> extends BaseViewHolder {

    private final VB binding;

    public MVVMBaseViewHolder(VB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /** A row without a binding (such as the adapter's load-more row). */
    public MVVMBaseViewHolder(View view) {
        super(view);
        binding = null;
    }

    @NonNull
    @Override
    public VB getBinding() {
        return binding;
    }
}
