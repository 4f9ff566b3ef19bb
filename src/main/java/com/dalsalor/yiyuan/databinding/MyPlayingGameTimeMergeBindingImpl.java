/*
 * Binding for the time include: one String variable, time, is shown in timeText. setTime stores
 * the value, sets bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings
 * takes both bits under the lock and writes the text when either is set.
 * MyPlayingGameItemBindingImpl calls setTime and runs this pass after its own.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MyPlayingGameTimeMergeBindingImpl extends MyPlayingGameTimeMergeBinding {
    
    /**
     * There are no includes and no id-mapped views, so mapBindings finds both slots by tag alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ConstraintLayout mboundView0;
    
    public long mDirtyFlags;

    public MyPlayingGameTimeMergeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root ConstraintLayout and 1 is timeText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override // com.dalsalor.yiyuan.databinding.MyPlayingGameTimeMergeBinding
    public void setTime(@Nullable String time) {
        this.time = time;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 91 is the same id that setVariable checks for time.
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String time = this.time;
        // Mask 3 covers both bits, so a first pass after invalidateAll writes the text even if
        // setTime was never called; a null time is passed to setText unchanged.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.timeText, time);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * There are no observed fields (localFieldCount is 0), so there is never a change to report.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (91 != variableId) {
            return false;
        }
        setTime((String) variable);
        return true;
    }

    public MyPlayingGameTimeMergeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        // All bits are set until invalidateAll narrows them to 2 and schedules the first pass.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
