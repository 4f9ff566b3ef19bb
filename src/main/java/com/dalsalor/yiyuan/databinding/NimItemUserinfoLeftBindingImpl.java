/*
 * Implements the left-side user info binding by tracking in a bit mask which bindable variables
 * changed, then pushing only the affected values into the views. Each setter stores its value,
 * sets its own bit under the object lock, notifies listeners and requests a rebind.
 * executeBindings then takes and clears the mask and runs only the blocks whose masks it hits,
 * with bit 0x40 standing for a full refresh. setVariable routes numeric variable ids to those
 * setters, and the constructor wires the views found by mapBindings into the base fields.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofuksyz01.R;

import app.binding.common.widget.ImageBindAdapter;
import app.binding.common.view.CustomBindAdapter;

public class NimItemUserinfoLeftBindingImpl extends NimItemUserinfoLeftBinding {

    /**
     * There are no included layouts, so mapBindings resolves views only from layout tags and the
     * id table below.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * Views without binding expressions are found by id and placed in slots 10 to 20 of the
     * bindings array. Slots 0 to 9 hold the tagged views, so the 21 slots passed to mapBindings
     * must cover both ranges.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 10);
        sViewsWithIds.put(R.id.ll_head_img_left, 11);
        sViewsWithIds.put(R.id.space, 12);
        sViewsWithIds.put(R.id.space_left, 13);
        sViewsWithIds.put(R.id.ol_label_tag, 14);
        sViewsWithIds.put(R.id.ll_content, 15);
        sViewsWithIds.put(R.id.ll_group_content_left, 16);
        sViewsWithIds.put(R.id.ll_content_left, 17);
        sViewsWithIds.put(R.id.fl_content_left, 18);
        sViewsWithIds.put(R.id.view_replay_space, 19);
        sViewsWithIds.put(R.id.fl_reply_emoji, 20);
    }
    /**
     * The frame image sits in slot 3 and is reachable only through this subclass, not through the
     * base binding.
     */
    @NonNull
    public final android.widget.ImageView frameImage;

    /**
     * Bit mask of variables waiting for a binding pass, guarded by synchronized(this). The initial
     * -1 is replaced by 0x40 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /**
     * Resolves all 21 view slots from root, then hands the array to the constructor below.
     */
    public NimItemUserinfoLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21,
            sIncludedLayouts, sViewsWithIds));
    }
    /**
     * Each cast reads the slot that mapBindings filled for that view. A wrong index would throw
     * ClassCastException or wire the wrong view. The 0 passed to super means no observable fields
     * are registered.
     */
    public NimItemUserinfoLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.ImageView) bindings[7]
            , (com.dalsalor.common.view.RoundImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (com.dalsalor.common.view.OrderDirectionLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Space) bindings[12]
            , (android.widget.Space) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[19]
            );
        // Clears the tags on the tagged views (slots 0 to 9) once mapBindings has used them to
        // find those views.
        this.headFrame.setTag(null);
        this.idaText.setTag(null);
        this.labelText.setTag(null);
        this.rootRelative.setTag(null);
        this.avatar.setTag(null);
        this.frameImage = (android.widget.ImageView) bindings[3];
        this.frameImage.setTag(null);
        this.officialImage.setTag(null);
        this.replyIcon.setTag(null);
        this.serverNameText.setTag(null);
        this.tipText.setTag(null);
        // setRootTag links root back to this binding. invalidateAll then schedules the first full
        // pass, so the views show the initial values.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the mask instead of OR-ing into it. 0x40 alone is enough, because every block in
     * executeBindings also tests that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll call until the next executeBindings clears the mask.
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
     * Always false. No observable fields are registered, so no field change can mark this binding
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for any id not listed, so the caller can tell the variable is not part of this
     * layout. Passing null for one of the boolean ids throws NullPointerException on unboxing, and
     * a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (148 == variableId) {
            setUser((com.dalsalor.yiyuan.bean.chart.MessageUserBean) variable);
        }
        else if (100 == variableId) {
            setShowReplyIcon((boolean) variable);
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
     * Every setter here stores the value, ORs in its own bit under the lock, notifies listeners of
     * its variable id and requests a rebind. Setting the same value again still marks it dirty.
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
    public void setShowReplyIcon(boolean ShowReplyIcon) {
        this.mShowReplyIcon = ShowReplyIcon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    /**
     * Example: setShowTip(true) ORs in 0x4. On the next pass dirtyFlags is 0x4, so only the 0x44
     * test passes and tipText alone is updated.
     */
    @Override
    public void setShowTip(boolean ShowTip) {
        this.mShowTip = ShowTip;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public void setShowHeadFrame(boolean ShowHeadFrame) {
        this.mShowHeadFrame = ShowHeadFrame;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setContentEnabled(boolean ContentEnabled) {
        this.mContentEnabled = ContentEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setShowLabel(boolean ShowLabel) {
        this.mShowLabel = ShowLabel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    /**
     * Copies and clears the mask under the lock. A setter called during this pass then sets a
     * fresh bit and triggers another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the adapters below receive when user is null.
        java.lang.String userOfficialImg = null;
        boolean userShowOfficial = false;
        com.dalsalor.yiyuan.bean.chart.MessageUserBean user = mUser;
        boolean userShowFrameImg = false;
        java.lang.String userUrl = null;
        boolean showReplyIcon = mShowReplyIcon;
        android.text.Spanned userShowLeftServerName = null;
        boolean userShowIda = false;
        java.lang.String userIda = null;
        boolean showTip = mShowTip;
        java.lang.String userFrameImg = null;
        boolean showHeadFrame = mShowHeadFrame;
        boolean contentEnabled = mContentEnabled;
        boolean showLabel = mShowLabel;

        // User values are read only when the user bit 0x1 or the full-refresh bit 0x40 is set.
        if ((dirtyFlags & 0x41L) != 0) {



                // With a null user these reads are skipped, and the null and false defaults above
                // are bound.
                if (user != null) {
                    // read user.officialImg
                    userOfficialImg = user.getOfficialImg();
                    // read user.showIda()
                    userShowIda = user.showIda();
                    // read user.showOfficial()
                    userShowOfficial = user.showOfficial();
                    // read user.showFrameImg()
                    userShowFrameImg = user.showFrameImg();
                    // read user.url
                    userUrl = user.getUrl();
                    // read user.showLeftServerName()
                    userShowLeftServerName = user.showLeftServerName();
                    // read user.frameImg
                    userFrameImg = user.getFrameImg();
                    // read user.ida
                    userIda = user.getIda();
                }
        }
        if ((dirtyFlags & 0x48L) != 0) {

            CustomBindAdapter.setVisible(this.headFrame, showHeadFrame);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            CustomBindAdapter.setVisible(this.labelText, showLabel);
        }
        // Only the enabled state of idaText follows contentEnabled. Its visibility and text are
        // set in the user block below, so the two parts refresh independently.
        if ((dirtyFlags & 0x50L) != 0) {

            this.idaText.setEnabled(contentEnabled);
        }
        // Uses the same mask as the read block, so these views are touched only when the user
        // values were just read. The avatar, frame and official images load from the user's URLs,
        // and serverNameText gets the Spanned from showLeftServerName.
        if ((dirtyFlags & 0x41L) != 0) {

            ImageBindAdapter.loadImage(this.avatar, userUrl, null);
            CustomBindAdapter.setVisible(this.frameImage, userShowFrameImg);
            ImageBindAdapter.loadImage(this.frameImage, userFrameImg, null);
            CustomBindAdapter.setVisible(this.idaText, userShowIda);
            // officialImage goes through setShown, while every other toggle in this method uses
            // setVisible.
            CustomBindAdapter.setShown(this.officialImage, userShowOfficial);
            ImageBindAdapter.loadImage(this.officialImage, userOfficialImg, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serverNameText, userShowLeftServerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idaText, userIda);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            CustomBindAdapter.setVisible(this.replyIcon, showReplyIcon);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            CustomBindAdapter.setVisible(this.tipText, showTip);
        }
    }
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): showReplyIcon
        flag 2 (0x4L): showTip
        flag 3 (0x8L): showHeadFrame
        flag 4 (0x10L): contentEnabled
        flag 5 (0x20L): showLabel
        flag 6 (0x40L): null
    flag mapping end*/
}
