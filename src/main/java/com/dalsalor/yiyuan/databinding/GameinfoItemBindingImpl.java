/*
 * Binds one game-info list item. A GameInfoResult.DataBean and a DiscountLabelBean are pushed into
 * the item's own views and into two included child bindings: one for the discount label and one
 * for the sublayout. The setters store a value, set a bit in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits and updates only the view groups whose
 * mask matches. Bit 0x4 marks a new discount label, 0x8 new game info and 0x10 a full invalidate,
 * while 0x1 and 0x2 record changes reported by the child bindings; every read and write of
 * mDirtyFlags happens under the object's lock.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalor.yiyuan.bean.details.DiscountLabelBean;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.welvezo.youxiaofuksyz01.R;

import app.binding.common.widget.OrderLayoutBindAdapter;
import app.binding.common.widget.ImageBindAdapter;
import app.binding.common.view.CustomBindAdapter;

public class GameinfoItemBindingImpl extends GameinfoItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 23 slots match the bindings array size passed to mapBindings. Slot 0 (the root)
        // includes the sublayout as slot 18, and slot 1 includes the discount label as slot 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"gameinfo_sublayout"},
            new int[] {18},
            new int[] {R.layout.gameinfo_sublayout});
        sIncludes.setIncludes(1, 
            new String[] {"layout_discount_label_new_4"},
            new int[] {17},
            new int[] {R.layout.layout_discount_label_new_4});
        // Views that have an id but no bound expression, placed in slots 19 to 22 so the
        // constructor can hand them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_card, 19);
        sViewsWithIds.put(R.id.ll_open_server, 20);
        sViewsWithIds.put(R.id.cl_score, 21);
        sViewsWithIds.put(R.id.view_bottom_space, 22);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    public final android.widget.TextView reserveRemindTimeText;
    @NonNull
    public final android.widget.TextView reserveNumText;
    @NonNull
    public final android.widget.ImageView officialIconView;

    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces this with 0x10.
     */
    public long mDirtyFlags = -1L;
    public GameinfoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 23-entry array indexed by the slot
        // numbers declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public GameinfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable fields, one per included child binding, matching
        // cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (com.dalsalor.common.view.OrderDirectionLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dalsalor.yiyuan.databinding.GameinfoSublayoutBinding) bindings[18]
            , (com.dalsalor.yiyuan.databinding.LayoutDiscountLabelNew4Binding) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[4]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[22]
            );
        // Bound views carry layout tags that mapBindings uses to find them; the tags are cleared
        // once the views are held in fields.
        this.specialTagLayout.setTag(null);
        this.reserveArea.setTag(null);
        this.discountLabelContainer.setTag(null);
        this.iconView.setTag(null);
        this.openServerTimeView.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.reserveRemindTimeText = (android.widget.TextView) bindings[15];
        this.reserveRemindTimeText.setTag(null);
        this.reserveNumText = (android.widget.TextView) bindings[16];
        this.reserveNumText.setTag(null);
        this.officialIconView = (android.widget.ImageView) bindings[3];
        this.officialIconView.setTag(null);
        this.nameSuffixView.setTag(null);
        this.namePrefixView.setTag(null);
        this.openServerTimeText.setTag(null);
        this.playerTotalText.setTag(null);
        this.gameScoreText.setTag(null);
        this.tagListView.setTag(null);
        this.profileText.setTag(null);
        this.scoreHintView.setTag(null);
        setRootTag(root);
        // Queues a first full bind so every view gets values even before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any earlier bits. Because 0x10 is contained in
                // both the 0x14 and 0x18 masks, the next pass refreshes every group.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so the nested views are rebound along with this item.
        discountLabel.invalidateAll();
        gameinfoSublayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, so the whole item reports as dirty
        // until its children are bound too.
        if (discountLabel.hasPendingBindings()) {
            return true;
        }
        if (gameinfoSublayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 and 28 are the ids of the discountLabel and gameInfo variables, the same ids sent to
        // notifyPropertyChanged. A value of the wrong type throws ClassCastException at the cast,
        // and any other id returns false without storing anything.
        if (24 == variableId) {
            setDiscountLabel((DiscountLabelBean) variable);
        }
        else if (28 == variableId) {
            setGameInfo((GameInfoResult.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDiscountLabel(@Nullable DiscountLabelBean DiscountLabel) {
        // The field is written before the bit is set, so a bind triggered by requestRebind reads
        // the new value. A null bean is allowed and binds as a hidden label, because showLabel
        // stays false.
        this.mDiscountLabel = DiscountLabel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setGameInfo(@Nullable GameInfoResult.DataBean GameInfo) {
        // A null value is allowed: executeBindings then binds null text and hides the reserve,
        // open-server, official icon, name suffix and score views. It still shows the player area,
        // since showPlayerArea negates a false default.
        this.mGameInfo = GameInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on to both included bindings so they observe the same lifecycle as this item.
        super.setLifecycleOwner(lifecycleOwner);
        discountLabel.setLifecycleOwner(lifecycleOwner);
        gameinfoSublayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the discount label binding and 1 is the sublayout binding; other ids
        // are reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeDiscountLabel((com.dalsalor.yiyuan.databinding.LayoutDiscountLabelNew4Binding) object, fieldId);
            case 1 :
                return onChangeGameinfoSublayout((com.dalsalor.yiyuan.databinding.GameinfoSublayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDiscountLabel(com.dalsalor.yiyuan.databinding.LayoutDiscountLabelNew4Binding discountLabelBinding, int fieldId) {
        // Only fieldId 0 counts as a change: it sets bit 0x1 and returns true, and any other field
        // id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeGameinfoSublayout(com.dalsalor.yiyuan.databinding.GameinfoSublayoutBinding sublayoutBinding, int fieldId) {
        // Same rule as onChangeDiscountLabel, recording the change in bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setter called while views are being
        // updated sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiscountLabelBean discountLabel = mDiscountLabel;
        GameInfoResult.DataBean gameInfo = mGameInfo;
        java.util.List<com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean.GameTagListBean> gameInfoSpecialGameTagList = null;
        // These defaults stand in when gameInfo or discountLabel is null. A null gameInfo leaves
        // the score at 0, so its text reads "0.0" and the score views are hidden.
        float gameInfoGameScore = 0f;
        java.lang.String gameInfoGameDetailReserveNum = null;
        java.lang.String gameInfoGameNameSuffix = null;
        boolean gameInfoAppointGameStatus = false;
        boolean gameInfoShowOfficialIcon = false;
        java.lang.String gameInfoReserveRemindTime = null;
        java.lang.String gameInfoGameNamePrefix = null;
        boolean gameScoreHint = false;
        boolean discountLabelGetShowLabel = false;
        boolean gameInfoShowGameNameSuffix = false;
        java.lang.String gameInfoOfficialChoicenessIcon = null;
        java.util.List<java.lang.String> gameInfoTagList = null;
        java.lang.String gameInfoGameIcon = null;
        java.lang.String gameInfoGameProfile = null;
        java.lang.String gameInfoGameInfoOpenServerTimeStr = null;
        boolean gameInfoShowOpenServerTime = false;
        java.lang.String gameInfoPlayerTotal = null;
        boolean showPlayerArea = false;
        java.lang.String gameScoreStr = null;

        // Mask 0x14 is a new discount label (0x4) or a full invalidate (0x10).
        if ((dirtyFlags & 0x14L) != 0) {
            if (discountLabel != null) {
                discountLabelGetShowLabel = discountLabel.showLabel();
            }
        }
        // Mask 0x18 is new game info (0x8) or a full invalidate (0x10). For example, after only
        // setGameInfo, dirtyFlags is 0x8: 0x8 & 0x18 is non-zero so this block runs, while 0x8 &
        // 0x14 is 0 so the discount label is left as it was.
        if ((dirtyFlags & 0x18L) != 0) {
            if (gameInfo != null) {
                gameInfoGameScore = gameInfo.getGameScore();
                gameInfoGameDetailReserveNum = gameInfo.gameDetailReserveNum();
                gameInfoGameNameSuffix = gameInfo.getGameNameSuffix();
                gameInfoAppointGameStatus = gameInfo.appointGameStatus();
                gameInfoShowOfficialIcon = gameInfo.showOfficialIcon();
                gameInfoReserveRemindTime = gameInfo.getReserveRemindTime();
                gameInfoGameNamePrefix = gameInfo.getGameNamePrefix();
                gameInfoShowGameNameSuffix = gameInfo.showGameNameSuffix();
                gameInfoOfficialChoicenessIcon = gameInfo.getOfficialChoicenessIcon();
                gameInfoSpecialGameTagList = gameInfo.getSpecialGameTagList();
                gameInfoTagList = gameInfo.getTagList();
                gameInfoGameIcon = gameInfo.getGameIcon();
                gameInfoGameProfile = gameInfo.getGameProfile();
                gameInfoGameInfoOpenServerTimeStr = gameInfo.getGameInfoOpenServerTimeStr();
                gameInfoShowOpenServerTime = gameInfo.showOpenServerTime();
                gameInfoPlayerTotal = gameInfo.getPlayerTotal();
            }


            // read gameInfo.gameScore > 0
            gameScoreHint = (gameInfoGameScore) > (0f);
            // read !gameInfo.appointGameStatus()
            showPlayerArea = !(gameInfoAppointGameStatus);
            // read gameInfo.gameScore
            gameScoreStr = java.lang.String.valueOf(gameInfoGameScore);
        }

        // Every game-info view is written together, including the included sublayout through
        // setGameInfo. For a score of 4.5 the score text reads "4.5" and both score views are
        // shown; for 0 both are hidden.
        if((dirtyFlags & 0x18L) != 0) {
            OrderLayoutBindAdapter.setGameTags(this.specialTagLayout, gameInfoSpecialGameTagList, Boolean.TRUE, false);
            CustomBindAdapter.setVisible(this.reserveArea, gameInfoAppointGameStatus);
            // The sublayout root and the player total share showPlayerArea, so they show only when
            // appointGameStatus is false, while reserveArea shows in the opposite case.
            CustomBindAdapter.setVisible(this.gameinfoSublayout.getRoot(), showPlayerArea);
            this.gameinfoSublayout.setGameInfo(gameInfo);
            ImageBindAdapter.loadImage(this.iconView, gameInfoGameIcon, null);
            CustomBindAdapter.setVisible(this.openServerTimeView, gameInfoShowOpenServerTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reserveRemindTimeText, gameInfoReserveRemindTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reserveNumText, gameInfoGameDetailReserveNum);
            CustomBindAdapter.setVisible(this.officialIconView, gameInfoShowOfficialIcon);
            // The official icon image is loaded even when the line above hides the view.
            ImageBindAdapter.loadImage(this.officialIconView, gameInfoOfficialChoicenessIcon, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameSuffixView, gameInfoGameNameSuffix);
            CustomBindAdapter.setVisible(this.nameSuffixView, gameInfoShowGameNameSuffix);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.namePrefixView, gameInfoGameNamePrefix);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openServerTimeText, gameInfoGameInfoOpenServerTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerTotalText, gameInfoPlayerTotal);
            CustomBindAdapter.setVisible(this.playerTotalText, showPlayerArea);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameScoreText, gameScoreStr);
            CustomBindAdapter.setVisible(this.gameScoreText, gameScoreHint);
            CustomBindAdapter.setTagList(this.tagListView, gameInfoTagList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileText, gameInfoGameProfile);
            CustomBindAdapter.setVisible(this.scoreHintView, gameScoreHint);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The child binding gets the bean even when it is null, and its root's visibility
            // follows showLabel(), which stays false for a null bean.
            this.discountLabel.setDiscountLabel(discountLabel);
            CustomBindAdapter.setVisible(this.discountLabel.getRoot(), discountLabelGetShowLabel);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full invalidate, because the value is a constant and does not depend
            // on either variable.
            this.discountLabel.setChannelGameDetail(Boolean.FALSE);
        }
        // The child bindings are flushed last, after receiving their new values above, so their
        // views update in this same pass.
        executeBindingsOn(this.discountLabel);
        executeBindingsOn(gameinfoSublayout);
    }
}
