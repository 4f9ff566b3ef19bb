/*
 * Binds one ResultBean into a row of three text views: type, a give-amount text and time.
 * setResultBean stores the bean and sets a dirty bit. executeBindings reads the bean, builds the
 * give text from two string resources around the amount, and leaves it empty when the amount is 0.
 * The fourth text view goes to the superclass as ttbText and receives no value here.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvezo.youxiaofuksyz01.R;

public class TbbItemBindingImpl extends TbbItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only ttb_tv is found by id, in slot 4. Slots 0 to 3 hold the root and the three bound
        // text views, which are found by their tags.
        sViewsWithIds.put(R.id.ttb_tv, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView typeText;
    @NonNull
    public final android.widget.TextView giveText;
    @NonNull
    public final android.widget.TextView timeText;

    public TbbItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TbbItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // These three views receive values in executeBindings and are kept in this class's own
        // fields.
        this.typeText = (android.widget.TextView) bindings[1];
        this.typeText.setTag(null);
        this.giveText = (android.widget.TextView) bindings[2];
        this.giveText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[3];
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; the 0x3 mask includes it.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 19 is the id setResultBean also passes to notifyPropertyChanged; any other id returns
        // false.
        if (19 == variableId) {
            setResultBean((com.dalsalor.yiyuan.bean.recharge.TBBListBean.DataPageBean.ResultBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResultBean(@Nullable com.dalsalor.yiyuan.bean.recharge.TBBListBean.DataPageBean.ResultBean ResultBean) {
        this.mResultBean = ResultBean;
        synchronized(this) {
            // 0x1 is the bean bit; either 0x1 or 0x2 satisfies the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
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
            // Copies and clears under the lock, so a setter called during binding schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mboundView2AndroidStringGiveptbStartDataBindingAndroidGivePtb = null;
        java.lang.String typeTextDataBindingType = null;
        java.lang.String timeTextDataBindingTime = null;
        // These defaults stand when the bean is null: type and time stay null, and the amount 0
        // leads to an empty give text.
        com.dalsalor.yiyuan.bean.recharge.TBBListBean.DataPageBean.ResultBean resultBean = this.mResultBean;
        boolean viewCountEQint0 = false;
        int resultBeanGivePtb = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (resultBean != null) {
                    // read resultBean.getTime()
                    timeTextDataBindingTime = resultBean.getTime();
                    // read resultBean.getGivePtb()
                    resultBeanGivePtb = resultBean.getGivePtb();
                    // read resultBean.getType()
                    typeTextDataBindingType = resultBean.getType();
                }


                // read (resultBeanGivePtb) == (0)
                viewCountEQint0 = (resultBeanGivePtb) == (0);
            // Picks the give-text branch: 0x8 when the amount is 0, otherwise 0x4, which builds
            // the resource text below.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewCountEQint0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Runs only for a nonzero amount. For example, amount 50 gives the start resource, then
        // "50", then the end resource, all concatenated.
        if ((dirtyFlags & 0x4L) != 0) {
                // read @string/string_giveptb_start + resultBean.getGivePtb()
                mboundView2AndroidStringGiveptbStartDataBindingAndroidGivePtb = giveText.getResources().getString(R.string.string_giveptb_start) + resultBeanGivePtb;
                // read @string/string_giveptb_start + resultBean.getGivePtb() + @string/string_giveptb_end
                mboundView2AndroidStringGiveptbStartDataBindingAndroidGivePtb = mboundView2AndroidStringGiveptbStartDataBindingAndroidGivePtb + giveText.getResources().getString(R.string.string_giveptb_end);
        }
        // After this step giveText gets either the built text or an empty string, never null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read resultBean.getGivePtb() == 0 ? "" : @string/string_giveptb_start + resultBean.getGivePtb() + @string/string_giveptb_end
                mboundView2AndroidStringGiveptbStartDataBindingAndroidGivePtb = viewCountEQint0 ? "" : mboundView2AndroidStringGiveptbStartDataBindingAndroidGivePtb;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views update together whenever the bean changes or a full refresh runs; a
            // null bean sets type and time to null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, typeTextDataBindingType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giveText, mboundView2AndroidStringGiveptbStartDataBindingAndroidGivePtb);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeTextDataBindingTime);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resultBean
        flag 1 (0x2L): null
        flag 2 (0x4L): resultBean.getGivePtb() == 0 is false
        flag 3 (0x8L): resultBean.getGivePtb() == 0 is true
    flag mapping end*/
}
