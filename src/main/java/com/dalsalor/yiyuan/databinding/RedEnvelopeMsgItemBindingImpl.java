/*
 * Binds two boolean variables onto an item layout: a badge text view shown when showBadge is true,
 * and an icon image shown only when hasGift is false. Each setter stores its value, sets a bit in
 * mDirtyFlags under the object's lock and requests a rebind. executeBindings then takes and clears
 * those bits and updates only the views whose bits are set. invalidateAll sets a full-refresh bit
 * that every update mask includes, so both views are refreshed.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvezo.youxiaofuksyz01.R;

import app.binding.common.view.CustomBindAdapter;

public class RedEnvelopeMsgItemBindingImpl extends RedEnvelopeMsgItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the child views that carry no binding expression, with their slots in the bindings
        // array; slots 0 to 2 are filled from layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll, 3);
        sViewsWithIds.put(R.id.iv_icon, 4);
        sViewsWithIds.put(R.id.tv_red_envelope_msg, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public RedEnvelopeMsgItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the total slot count: the root, the two tagged views and the three ids listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public RedEnvelopeMsgItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the lookup tags that mapBindings used to find these views.
        this.iconImage.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvBadge.setTag(null);
        setRootTag(root);
        // Makes sure the first frame is bound even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and both masks in executeBindings (0xc and 0x9)
                // contain it, so both views update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 128 and 51 are the same ids that the matching setters pass to notifyPropertyChanged. An
        // unknown id returns false, telling the caller the variable is not part of this layout.
        // The variable must be a non-null Boolean, since it is unboxed to boolean.
        if (128 == variableId) {
            setShowBadge((Boolean) variable);
        }
        else if (53 == variableId) {
            setHidden((Boolean) variable);
        }
        else if (51 == variableId) {
            setHasGift((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowBadge(boolean showBadge) {
        // The field is written before the flag, so an executeBindings that sees the flag also
        // reads the new value.
        this.mShowBadge = showBadge;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    public void setHidden(boolean hidden) {
    }
    public void setHasGift(boolean hasGift) {
        this.mHasGift = hasGift;
        synchronized(this) {
            // 0x4 is the hasGift bit; together with 0x8 it makes up the 0xc mask checked for the
            // icon.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags in one locked step, so a setter that runs during binding
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showBadge = mShowBadge;
        boolean hasGift = mHasGift;

        if ((dirtyFlags & 0xcL) != 0) {
            // The icon is inverted against the flag: for example, hasGift true hides iconImage and
            // hasGift false shows it.
            CustomBindAdapter.setVisible(this.iconImage, !hasGift);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // 0x9 combines the showBadge bit (0x1) with the full-refresh bit (0x8).
            CustomBindAdapter.setVisible(this.tvBadge, showBadge);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showBadge
        flag 2 (0x4L): hasGift
        flag 3 (0x8L): null
    flag mapping end*/
}
