/*
 * Holds the view references for a rank card whose root is a CardView holding two TextViews, a
 * TabLayout and a CatchViewPage. It also keeps the pending-bind state that ViewDataBinding checks.
 * The delegating constructor has mapBindings fill a five-slot array from the root view, and the
 * second constructor hands slots 1 to 4 to the superclass. Nothing feeds bound values into this
 * layout, so executeBindings only clears the dirty flag.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.custom.CatchViewPage;
import com.dalsalor.yiyuan.custom.tabs.TabLayout;
import com.welvezo.youxiaofuksyz01.R;

public class ItemRankCardBindingImpl extends ItemRankCardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root, and the id-tagged children land in slots 1 to 4, which the
        // constructor below reads back by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_sub_title, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
    }
    @NonNull
    public final CardView cardView;

    public ItemRankCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemRankCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TabLayout) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (CatchViewPage) bindings[4]
            );
        this.cardView = (CardView) bindings[0];
        // Drops the tag the root carried for mapping, then setRootTag marks the root as belonging
        // to this binding.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use, so any nonzero value means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // 0x1L: invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
