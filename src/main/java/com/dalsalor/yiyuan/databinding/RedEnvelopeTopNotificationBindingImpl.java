/*
 * Holds typed references to the views of a notification layout and binds no data into them. Each
 * of the 24 child views is found through the id table and handed to the superclass; only the root
 * comes from its tag. The dirty-flag methods use the same lock-guarded pattern as the other
 * bindings, but executeBindings has nothing to update, so a rebind only clears the pending flag.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvezo.youxiaofuksyz01.R;

public class RedEnvelopeTopNotificationBindingImpl extends RedEnvelopeTopNotificationBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each child view id its own slot from 1 to 24. Slot 0 is kept for the root, which
        // is why mapBindings is asked for 25 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.red_envelope_space, 1);
        sViewsWithIds.put(R.id.cl_top_red_envelope_root, 2);
        sViewsWithIds.put(R.id.red_envelope_top_title, 3);
        sViewsWithIds.put(R.id.iv_chat_red_envelope_notification, 4);
        sViewsWithIds.put(R.id.tv_red_envelope_send_name, 5);
        sViewsWithIds.put(R.id.min_red_envelope, 6);
        sViewsWithIds.put(R.id.cl_red_envelope_middle_layout, 7);
        sViewsWithIds.put(R.id.iv_red_envelope, 8);
        sViewsWithIds.put(R.id.tv_red_envelope_instructions, 9);
        sViewsWithIds.put(R.id.timed_red_envelope, 10);
        sViewsWithIds.put(R.id.red_envelope_day, 11);
        sViewsWithIds.put(R.id.red_envelope_hour, 12);
        sViewsWithIds.put(R.id.red_envelope_min, 13);
        sViewsWithIds.put(R.id.booking_hongbao_ll, 14);
        sViewsWithIds.put(R.id.red_envelope_subscribe_or_down_tv, 15);
        sViewsWithIds.put(R.id.percent_of_reservations_or_downloads, 16);
        sViewsWithIds.put(R.id.red_envelope_remind, 17);
        sViewsWithIds.put(R.id.get_red_envelope_conditions, 18);
        sViewsWithIds.put(R.id.rl_red_envelope_shrinkage, 19);
        sViewsWithIds.put(R.id.rl_red_envelope_icon_root, 20);
        sViewsWithIds.put(R.id.iv_bond_of_money, 21);
        sViewsWithIds.put(R.id.iv_integral_icon, 22);
        sViewsWithIds.put(R.id.min_red_envelope_time_or_count, 23);
        sViewsWithIds.put(R.id.red_envelope_count, 24);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RedEnvelopeTopNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public RedEnvelopeTopNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: nothing observable is registered. Each cast must match
        // the view type in the layout for that slot, or construction fails with a
        // ClassCastException. The argument order follows the superclass constructor's parameters,
        // not slot order; for example, slot 14 comes first.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (com.dalsalor.common.view.RoundImageView) bindings[4]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Space) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // Only the root carried a binding tag, so it is the only view whose tag is cleared here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single refresh flag, so the first pass runs and then clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is ever registered, so there is no change
        // to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only resets the flags, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
