/*
 * Binds one game row of a rank list by turning a RankListBean result and a DiscountLabelBean into
 * text, images and visibility, and sends taps on the row to a RankGamePresenter. Each setter
 * stores its value, sets a bit in mDirtyFlags under the object's lock and requests a rebind.
 * executeBindings then takes and clears the flags in one locked step and updates only the view
 * groups whose bits are set. The included discount-label layout is a child binding, so
 * invalidation, pending checks, the lifecycle owner and execution are all passed on to it. Click
 * handling reads the current presenter and result at tap time.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.DiscountLabelBean;
import com.dalsalor.yiyuan.bean.main.GameTagListBean;
import com.dalsalor.yiyuan.bean.main.RankListBean;
import com.dalsalor.yiyuan.custom.H5GameTextView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.welvezo.youxiaofuksyz01.R;

import app.binding.common.view.CustomBindAdapter;
import app.binding.common.widget.ImageBindAdapter;
import app.binding.common.widget.OrderLayoutBindAdapter;
import app.shared.core.generated.callback.OnClickListener;
import app.shared.core.ui.rank.RankGamePresenter;

import java.util.List;

public class ItemRankGameBindingImpl extends ItemRankGameBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-one slots in all; the root in slot 0 contains one include, and its binding is
        // stored in slot 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"layout_discount_label_new_4"},
            new int[] {15},
            new int[] {R.layout.layout_discount_label_new_4});
        // Slots 16 to 20 hold id-tagged views that take no bound values; the constructor passes
        // them to the superclass by these indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.num, 16);
        sViewsWithIds.put(R.id.num_iv, 17);
        sViewsWithIds.put(R.id.mid, 18);
        sViewsWithIds.put(R.id.iv_reason, 19);
        sViewsWithIds.put(R.id.rl_download_group, 20);
    }
    /**
     * Taken from slot 12 and kept on this class; executeBindings writes the result's key point
     * into it.
     */
    @NonNull
    public final TextView keyPointText;
    /**
     * Single listener with source id 1, attached to the root layout; its clicks arrive in
     * _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener clickListener;

    public ItemRankGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ItemRankGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the included discount-label binding, which
        // onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            , (OrderLayout) bindings[10]
            , (DownloadButton) bindings[13]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (RoundImageView) bindings[1]
            , (LayoutDiscountLabelNew4Binding) bindings[15]
            , (ImageView) bindings[19]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[16]
            , (ImageView) bindings[17]
            , (ConstraintLayout) bindings[20]
            , (View) bindings[8]
            , (H5GameTextView) bindings[14]
            , (AlwaysMarqueeTextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            );
        // Each bound view's tag is cleared once the view has been mapped into its slot.
        this.orderLayout.setTag(null);
        this.downloadButton.setTag(null);
        this.rootLayout.setTag(null);
        this.firstBadge.setTag(null);
        this.gameIcon.setTag(null);
        this.scoreBadge.setTag(null);
        this.keyPointLayout.setTag(null);
        this.keyPointText = (TextView) bindings[12];
        this.keyPointText.setTag(null);
        this.divider.setTag(null);
        this.h5GameText.setTag(null);
        this.gameNameText.setTag(null);
        this.gameNameSuffixText.setTag(null);
        this.scoreText.setTag(null);
        this.gameTagText.setTag(null);
        this.playersNumText.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll so the listener exists when the 0x10 pass of
        // executeBindings attaches it.
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is set, but the masks 0x12, 0x14 and 0x10 in
                // executeBindings all contain 0x10, so every view group is rebound.
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated as well, because its own flags decide what it rebinds when
        // executeBindingsOn runs it.
        discountLabelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending for this row.
        if (discountLabelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // returns false and stores nothing, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (152 == variableId) {
            setResult((RankListBean.DataPage.Result) variable);
        }
        else if (24 == variableId) {
            setDiscountLabel((DiscountLabelBean) variable);
        }
        else if (69 == variableId) {
            setPresenter((RankGamePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResult(@Nullable RankListBean.DataPage.Result Result) {
        this.mResult = Result;
        synchronized(this) {
            // Bit 0x2 falls only under mask 0x12, so a new result rebinds the result views but not
            // the label or listener: 0x2 & 0x12 = 0x2, while 0x2 & 0x14 = 0 and 0x2 & 0x10 = 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    @Override
    public void setDiscountLabel(@Nullable DiscountLabelBean DiscountLabel) {
        this.mDiscountLabel = DiscountLabel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable RankGamePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x8 is in none of the masks in executeBindings, so a new presenter updates no
            // view; the click callback reads mPresenter when the tap happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included binding observe with the same lifecycle as this
        // row.
        discountLabelBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the included binding, so its change notices go to the handler below.
                return onChangeDiscountLabelBinding((LayoutDiscountLabelNew4Binding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDiscountLabelBinding(LayoutDiscountLabelNew4Binding DiscountLabelBinding, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is in none of the masks in executeBindings, so it only makes
                    // hasPendingBindings true; the child itself is still run by executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to one specific property of the child is not handled here and returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means bits set by a setter during this pass stay for
        // the next pass and are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields into locals keeps the whole pass on one value, even if a setter
        // replaces the field while the pass runs.
        RankListBean.DataPage.Result result = this.mResult;
        DiscountLabelBean discountLabel = this.mDiscountLabel;
        java.lang.String resultGetGameNamePrefix = null;
        boolean resultIsH5Game = false;
        java.lang.String resultGetKeyPoint = null;
        double resultGetScore = 0;
        java.lang.String resultGetGameNameSuffix = null;
        int resultIsFirst = 0;
        boolean resultShowPlayersNum = false;
        boolean resultShowKeyPoint = false;
        java.lang.String resultGetIconUrl = null;
        java.lang.String resultGetGameTag = null;
        boolean resultShowGameNameSuffix = false;
        boolean resultShowPlayersNumDiv = false;
        java.lang.String resultGetPlayersNum = null;
        List<GameTagListBean> resultGetGameTagList = null;
        boolean resultIsFirstViewVISIBLEViewGONE = false;
        boolean resultScore0ViewVISIBLEViewGONE = false;
        boolean resultIsH5GameViewVISIBLEViewGONE = false;
        boolean discountLabelShowLabel = false;

        if ((dirtyFlags & 0x12L) != 0) {
            // When result is null every value keeps its default: isFirst 0 and score 0.0 give
            // false for the badge and score flags, and isH5Game false gives true for the download
            // button flag.
            if (result != null) {
                resultShowKeyPoint = result.showKeyPoint();
                resultIsFirst = result.isFirst();
                resultGetScore = result.getScore();
                resultShowPlayersNumDiv = result.showPlayersNumDiv();
                resultGetKeyPoint = result.getKeyPoint();
                resultGetGameTag = result.getGameTag();
                resultIsH5Game = result.isH5Game();
                resultShowPlayersNum = result.showPlayersNum();
                resultGetIconUrl = result.getIconUrl();
                resultGetGameTagList = result.getGameTagList();
                resultGetGameNamePrefix = result.getGameNamePrefix();
                resultGetPlayersNum = result.getPlayersNum();
                resultGetGameNameSuffix = result.getGameNameSuffix();
                resultShowGameNameSuffix = result.showGameNameSuffix();
            }

            // isFirst is an int and only 1 counts as true. Score is compared exactly with 0.0, so
            // a score of 0.0 gives false and 7.5 gives true.
            resultIsFirstViewVISIBLEViewGONE = resultIsFirst == 1;
            resultScore0ViewVISIBLEViewGONE = resultGetScore != 0.0;
            // The download button and the H5 label get opposite flags, so an H5 game gets
            // h5GameText set visible and the download button not.
            resultIsH5GameViewVISIBLEViewGONE = !resultIsH5Game;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if (discountLabel != null) {
                discountLabelShowLabel = discountLabel.showLabel();
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            OrderLayoutBindAdapter.setGameTagList(this.orderLayout, resultGetGameTagList, true, false);
            CustomBindAdapter.setVisible(this.downloadButton, resultIsH5GameViewVISIBLEViewGONE);
            CustomBindAdapter.setVisible(this.firstBadge, resultIsFirstViewVISIBLEViewGONE);
            ImageBindAdapter.loadImage(this.gameIcon, resultGetIconUrl, null);
            CustomBindAdapter.setVisible(this.scoreBadge, resultScore0ViewVISIBLEViewGONE);
            CustomBindAdapter.setVisible(this.keyPointLayout, resultShowKeyPoint);
            TextViewBindingAdapter.setText(this.keyPointText, resultGetKeyPoint);
            CustomBindAdapter.setVisible(this.divider, resultShowPlayersNumDiv);
            CustomBindAdapter.setVisible(this.h5GameText, resultIsH5Game);
            TextViewBindingAdapter.setText(this.gameNameText, resultGetGameNamePrefix);
            TextViewBindingAdapter.setText(this.gameNameSuffixText, resultGetGameNameSuffix);
            // The suffix text is written even when showGameNameSuffix is false; only the
            // visibility call decides whether it shows.
            CustomBindAdapter.setVisible(this.gameNameSuffixText, resultShowGameNameSuffix);
            CustomBindAdapter.setVisible(this.scoreText, resultScore0ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.gameTagText, resultGetGameTag);
            CustomBindAdapter.setText(this.playersNumText, resultGetPlayersNum);
            CustomBindAdapter.setVisible(this.playersNumText, resultShowPlayersNum);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener never changes, so it is attached only on a full invalidation and not on
            // each new result.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The included binding first gets the label object, then its root's visibility follows
            // showLabel, which stays false when discountLabel is null.
            this.discountLabelBinding.setDiscountLabel(discountLabel);
            CustomBindAdapter.setVisible(this.discountLabelBinding.getRoot(), discountLabelShowLabel);
        }
        // Runs the child's pending bindings in this same pass, whichever bits were set above.
        executeBindingsOn(discountLabelBinding);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        RankGamePresenter presenter = this.mPresenter;
        RankListBean.DataPage.Result result = this.mResult;
        // A tap before both presenter and result are set is ignored; sourceId is not checked
        // because this binding creates only one listener.
        if (presenter != null && result != null) {
            presenter.onGameClick(result.getGameId());
        }
    }
    // 0x1L: discountLabelBinding, 0x2L: result, 0x4L: discountLabel, 0x8L: presenter, 0x10L: invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
