/*
 * Implements the right-side user info binding with a dirty bit mask. Each setter stores its value,
 * sets its own bit under the object lock, notifies listeners and requests a rebind.
 * executeBindings takes and clears the mask, then updates only the views whose masks it hits, with
 * 0x20 acting as the full-refresh bit. setVariable maps numeric variable ids to the setters. The
 * constructor casts the slots found by mapBindings into the base fields, and also keeps the root
 * layout and frame image, which the base does not expose.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofuksyz01.R;

import app.binding.common.widget.ImageBindAdapter;
import app.binding.common.view.CustomBindAdapter;

public class NimItemUserinfoRightBindingImpl extends NimItemUserinfoRightBinding {

    /**
     * There are no included layouts, so views are resolved only from tags and the id table below.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * Views without binding expressions are placed by id in slots 9 to 19. The tagged views fill
     * slots 0 to 8, so mapBindings is given 20 slots in total.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 9);
        sViewsWithIds.put(R.id.fl_head_img_right, 10);
        sViewsWithIds.put(R.id.space, 11);
        sViewsWithIds.put(R.id.space_right, 12);
        sViewsWithIds.put(R.id.ll_label, 13);
        sViewsWithIds.put(R.id.ol_label_tag, 14);
        sViewsWithIds.put(R.id.ll_content, 15);
        sViewsWithIds.put(R.id.ll_content_right, 16);
        sViewsWithIds.put(R.id.fl_content_right, 17);
        sViewsWithIds.put(R.id.view_replay_space, 18);
        sViewsWithIds.put(R.id.fl_reply_emoji, 19);
    }
    /**
     * The root RelativeLayout from slot 0. It is kept only here, because the base binding has no
     * field for it.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * The frame image from slot 3, reachable only through this subclass.
     */
    @NonNull
    public final android.widget.ImageView frameImage;

    /**
     * Pending-change bits, guarded by synchronized(this). The initial -1 is overwritten with 0x20
     * by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public NimItemUserinfoRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20,
            sIncludedLayouts, sViewsWithIds));
    }
    /**
     * The slot indexes must match what mapBindings filled in. A mismatch throws ClassCastException
     * or wires the wrong view.
     */
    public NimItemUserinfoRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[19]
            , (com.dalsalor.common.view.RoundImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (com.dalsalor.common.view.OrderDirectionLayout) bindings[14]
            , (android.widget.Space) bindings[11]
            , (android.widget.Space) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[18]
            );
        // Clears the tags on the tagged views (slots 0 to 8) after mapBindings has used them.
        this.headFrame.setTag(null);
        this.idaText.setTag(null);
        this.labelText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatar.setTag(null);
        this.frameImage = (android.widget.ImageView) bindings[3];
        this.frameImage.setTag(null);
        this.officialImage.setTag(null);
        this.serverNameText.setTag(null);
        this.tipText.setTag(null);
        // Links root back to this binding, then schedules the first full pass so the views show
        // the initial values.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x20. Every block in executeBindings includes that bit, so all views
     * are refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll call until executeBindings clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always false, because no observable fields are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Id 100 is not handled here, unlike the left row, so setVariable returns false for it.
     * Passing null for a boolean id throws NullPointerException on unboxing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (148 == variableId) {
            setUser((com.dalsalor.yiyuan.bean.chart.MessageUserBean) variable);
        }
        else if (101 == variableId) {
            setShowTip((boolean) variable);
        }
        else if (119 == variableId) {
            setShowHeadFrame((boolean) variable);
        }
        else if (52 == variableId) {
            setContentEnabled((boolean) variable);
        }
        else if (128 == variableId) {
            setShowLabel((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, ORs in its bit under the lock, notifies listeners of its id
     * and requests a rebind, even when the value is unchanged.
     */
    @Override
    public void setUser(@Nullable com.dalsalor.yiyuan.bean.chart.MessageUserBean User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    @Override
    public void setShowTip(boolean ShowTip) {
        this.mShowTip = ShowTip;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    /**
     * Example: setShowHeadFrame(false) ORs in 0x4. The next pass sees 0x4, which matches only the
     * 0x24 test, so only headFrame is updated.
     */
    @Override
    public void setShowHeadFrame(boolean ShowHeadFrame) {
        this.mShowHeadFrame = ShowHeadFrame;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setContentEnabled(boolean ContentEnabled) {
        this.mContentEnabled = ContentEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setShowLabel(boolean ShowLabel) {
        this.mShowLabel = ShowLabel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    /**
     * Copies and zeroes the mask under the lock, so changes made during the pass schedule another
     * one instead of being dropped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These null and false defaults are what the adapters receive when user is null.
        java.lang.String userOfficialImg = null;
        boolean userShowFrameImg = false;
        boolean userShowIda = false;
        android.text.Spanned userShowRightServerName = null;
        boolean userShowOfficial = false;
        java.lang.String userUrl = null;
        java.lang.String userFrameImg = null;
        java.lang.String userIda = null;
        com.dalsalor.yiyuan.bean.chart.MessageUserBean user = mUser;
        boolean showTip = mShowTip;
        boolean showHeadFrame = mShowHeadFrame;
        boolean contentEnabled = mContentEnabled;
        boolean showLabel = mShowLabel;

        // User values are read only when bit 0x1 or the full-refresh bit 0x20 is set.
        if ((dirtyFlags & 0x21L) != 0) {



                // A null user skips these reads and leaves the defaults in place.
                if (user != null) {
                    // read user.officialImg
                    userOfficialImg = user.getOfficialImg();
                    // read user.showFrameImg()
                    userShowFrameImg = user.showFrameImg();
                    // read user.showIda()
                    userShowIda = user.showIda();
                    // read user.showRightServerName()
                    userShowRightServerName = user.showRightServerName();
                    // read user.showOfficial()
                    userShowOfficial = user.showOfficial();
                    // read user.url
                    userUrl = user.getUrl();
                    // read user.frameImg
                    userFrameImg = user.getFrameImg();
                    // read user.ida
                    userIda = user.getIda();
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {

            CustomBindAdapter.setVisible(this.headFrame, showHeadFrame);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            CustomBindAdapter.setVisible(this.tipText, showTip);
        }
        // Only the enabled state of idaText follows contentEnabled. Its visibility and text are
        // set in the user block below.
        if ((dirtyFlags & 0x28L) != 0) {

            this.idaText.setEnabled(contentEnabled);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            CustomBindAdapter.setVisible(this.labelText, showLabel);
        }
        // Uses the same mask as the read block. serverNameText gets the Spanned from
        // showRightServerName, and officialImage uses setShown, whereas the other user toggles use
        // setVisible.
        if ((dirtyFlags & 0x21L) != 0) {

            ImageBindAdapter.loadImage(this.avatar, userUrl, null);
            CustomBindAdapter.setVisible(this.frameImage, userShowFrameImg);
            ImageBindAdapter.loadImage(this.frameImage, userFrameImg, null);
            CustomBindAdapter.setVisible(this.idaText, userShowIda);
            CustomBindAdapter.setShown(this.officialImage, userShowOfficial);
            ImageBindAdapter.loadImage(this.officialImage, userOfficialImg, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serverNameText, userShowRightServerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idaText, userIda);
        }
    }
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): showTip
        flag 2 (0x4L): showHeadFrame
        flag 3 (0x8L): contentEnabled
        flag 4 (0x10L): showLabel
        flag 5 (0x20L): null
    flag mapping end*/
}
