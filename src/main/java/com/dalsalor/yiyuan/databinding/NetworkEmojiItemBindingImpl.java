/*
 * Concrete emoji-item binding: setSelected stores the flag, sets dirty bit 1 and requests a
 * rebind, and executeBindings then picks a background color for mboundView1 from that flag.
 * invalidateAll sets bit 2, so the first pass applies the color even if setSelected was never
 * called. The view array has five slots: 0 and 1 are found by tag, and 2 to 4 by resource id
 * through sViewsWithIds.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.welvezo.youxiaofuksyz01.R;

public class NetworkEmojiItemBindingImpl extends NetworkEmojiItemBinding {
    
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final View mboundView1;
    
    public long mDirtyFlags;

    @NonNull
    public final LinearLayout rootLayout;

    static {
        // Slots 2, 3 and 4 are fetched by id; the constructor casts them to icon, add label and
        // margin view.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_network_emoji, 2);
        sViewsWithIds.put(R.id.tv_network_emoji_add, 3);
        sViewsWithIds.put(R.id.network_emoji_margin, 4);
    }

    public NetworkEmojiItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override // com.dalsalor.yiyuan.databinding.NetworkEmojiItemBinding
    public void setSelected(boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 98 is the same id that setVariable accepts.
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        int colorFromResource;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean selected = this.mSelected;
        // Bit 1 or bit 2 triggers a recompute; for example, a fresh binding has flags 2, and with
        // selected false it resolves the transparent color.
        if ((dirtyFlags & 3) != 0) {
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= selected ? 8L : 4L;
            }
            if (selected) {
                View view = this.mboundView1;
                // The color is resolved against mboundView1's context.
                colorFromResource = getColorFromResource(view, R.color.color_80FFFFFF);
            } else {
                View view2 = this.mboundView1;
                colorFromResource = getColorFromResource(view2, R.color.transparent);
            }
        } else {
            // This value is never applied, because the background write below sits under the same
            // test.
            colorFromResource = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            // The color is wrapped in a drawable, because setBackground takes a drawable.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(colorFromResource));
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

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (98 != variableId) {
            return false;
        }
        // Unboxes the value, so a null or non-Boolean variable throws.
        setSelected(((Boolean) variable).booleanValue());
        return true;
    }

    public NetworkEmojiItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (View) bindings[4], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        // Slot 0 is the layout root, here a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
