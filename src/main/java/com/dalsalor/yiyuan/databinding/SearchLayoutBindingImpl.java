/*
 * Fills a search result row from a SearchBean and a DiscountLabelBean: game icon, name prefix and
 * suffix, score, first tag, player count, tag images, H5 label and download button visibility. The
 * setters and the included discount label binding raise bits in mDirtyFlags. executeBindings
 * snapshots and clears those bits, reads the bean only when its bit is set, and pushes values to
 * views in groups keyed by bit masks. The included label binding is invalidated, lifecycle-linked
 * and executed together with this one, so pending work in either makes the row pending.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dalsalor.yiyuan.bean.details.DiscountLabelBean;
import com.dalsalor.yiyuan.bean.details.TabBean;
import com.dalsalor.yiyuan.bean.search.SearchBean;
import com.welvezo.youxiaofuksyz01.R;

import app.binding.common.view.CustomBindAdapter;
import app.binding.common.widget.ImageBindAdapter;
import app.binding.common.widget.OrderLayoutBindAdapter;

import java.util.List;

public class SearchLayoutBindingImpl extends SearchLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 slots in all. The root layout in slot 0 includes one child layout whose binding goes
        // into slot 13; the three ids below fill slots 14 to 16.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"layout_discount_label_new_4"},
            new int[] {13},
            new int[] {R.layout.layout_discount_label_new_4});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_game_name, 14);
        sViewsWithIds.put(R.id.mid, 15);
        sViewsWithIds.put(R.id.rl_download_group, 16);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SearchLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public SearchLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single field id 0 that onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (com.dalsalor.common.view.OrderLayout) bindings[10]
            , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (com.dalsalor.yiyuan.databinding.LayoutDiscountLabelNew4Binding) bindings[13]
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.view.View) bindings[8]
            , (com.dalsalor.yiyuan.custom.H5GameTextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the lookup tags on every tagged view after mapping.
        this.orderLayout.setTag(null);
        this.downloadButton.setTag(null);
        this.gameIconView.setTag(null);
        this.iconImage.setTag(null);
        this.badgeImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scoreText.setTag(null);
        this.divider.setTag(null);
        this.h5GameText.setTag(null);
        this.gamePrefixText.setTag(null);
        this.gameSuffixText.setTag(null);
        this.tagText.setTag(null);
        this.playerNumText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It appears in the 0xc, 0xa and 0x8 masks, so every
                // view group updates.
                mDirtyFlags = 0x8L;
        }
        // Invalidates the included binding as well, so a full refresh also redraws the discount
        // label.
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
        // The row stays pending while the included binding has work, even when this binding's own
        // flags are clear.
        if (discountLabelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 24 and 19 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false. A variable of the wrong type fails the cast.
        if (24 == variableId) {
            setDiscountLabel((com.dalsalor.yiyuan.bean.details.DiscountLabelBean) variable);
        }
        else if (19 == variableId) {
            setSearchBean((com.dalsalor.yiyuan.bean.search.SearchBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDiscountLabel(@Nullable com.dalsalor.yiyuan.bean.details.DiscountLabelBean DiscountLabel) {
        this.mDiscountLabel = DiscountLabel;
        synchronized(this) {
            // 0x2 is the discount label bit, tested through the 0xa mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setSearchBean(@Nullable com.dalsalor.yiyuan.bean.search.SearchBean SearchBean) {
        this.mSearchBean = SearchBean;
        synchronized(this) {
            // 0x4 is the search bean bit, tested through the 0xc mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included layout observes with the same lifecycle.
        discountLabelBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included discount label binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDiscountLabel((com.dalsalor.yiyuan.databinding.LayoutDiscountLabelNew4Binding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDiscountLabel(com.dalsalor.yiyuan.databinding.LayoutDiscountLabelNew4Binding DiscountLabel, int fieldId) {
        // 0 is the id that stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // No view mask in executeBindings tests 0x1, so this bit only keeps a rebind
                    // pending; the included binding is executed at the end of every pass anyway.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so setter calls made during binding
            // schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiscountLabelBean discountLabel = this.mDiscountLabel;
        SearchBean searchBean = this.mSearchBean;
        // showLabel() is read only when the label bit or the full-refresh bit is set and the label
        // is non-null; otherwise the value is false. For example, dirtyFlags 0x4 (search bean
        // only) gives false, but that value is never applied because the 0xa block below is
        // skipped.
        boolean discountLabelShowLabel = (dirtyFlags & 0xaL) != 0 && discountLabel != null ? discountLabel.showLabel() : false;
        // Nonzero when the search bean changed (0x4) or on a full refresh (0x8).
        long searchBeanDirtyFlags = dirtyFlags & 0xcL;
        boolean searchBeanShowGameNameSuffix;
        boolean hasScore;
        int firstServerVisibility;
        String searchBeanScoreS;
        List<TabBean> searchBeanAllTag;
        boolean notH5Game;
        String searchBeanGameIcon;
        boolean searchBeanIsH5Game;
        String searchBeanGameNameSuffix;
        boolean searchBeanShowPlayersNumDiv;
        String searchBeanGameNamePrefix;
        String searchBeanFirstTag;
        boolean searchBeanShowPlayersNum;
        String searchBeanPlayerNumStr;
        if (searchBeanDirtyFlags != 0) {
            boolean searchBeanIsFirstServerS;
            double searchBeanScore;
            if (searchBean != null) {
                searchBeanScoreS = searchBean.getScoreS();
                searchBeanAllTag = searchBean.getAllTag();
                searchBeanIsFirstServerS = searchBean.isFirstServerS();
                searchBeanGameIcon = searchBean.getGameIcon();
                searchBeanIsH5Game = searchBean.isH5Game();
                searchBeanGameNameSuffix = searchBean.getGameNameSuffix();
                searchBeanScore = searchBean.getScore();
                searchBeanShowPlayersNumDiv = searchBean.showPlayersNumDiv();
                searchBeanGameNamePrefix = searchBean.getGameNamePrefix();
                searchBeanFirstTag = searchBean.getFirstTag();
                searchBeanShowPlayersNum = searchBean.showPlayersNum();
                searchBeanPlayerNumStr = searchBean.getPlayerNumStr();
                searchBeanShowGameNameSuffix = searchBean.showGameNameSuffix();
            }
            else {
                // A null bean clears every text and hides the optional views. Score 0.0 makes
                // hasScore false, and isH5Game false makes notH5Game true, so the download button
                // stays visible.
                searchBeanScoreS = null;
                searchBeanAllTag = null;
                searchBeanGameIcon = null;
                searchBeanGameNameSuffix = null;
                searchBeanGameNamePrefix = null;
                searchBeanFirstTag = null;
                searchBeanPlayerNumStr = null;
                searchBeanScore = 0.0;
                searchBeanShowGameNameSuffix = false;
                searchBeanIsFirstServerS = false;
                searchBeanIsH5Game = false;
                searchBeanShowPlayersNumDiv = false;
                searchBeanShowPlayersNum = false;
            }
            if (searchBeanDirtyFlags != 0) {
                dirtyFlags |= searchBeanIsFirstServerS ? 0x20L : 0x10L;
            }
            // Any nonzero score, negative included, shows the badge image; exactly 0.0 hides it.
            hasScore = searchBeanScore != 0.0;
            // For example, isFirstServerS true gives View.VISIBLE and false gives View.GONE, which
            // removes the view from layout.
            firstServerVisibility = searchBeanIsFirstServerS ? View.VISIBLE : View.GONE;
            // The download button and the H5 label are exclusive: one is visible exactly when the
            // other is not.
            notH5Game = !searchBeanIsH5Game;
        }
        else {
            // These placeholders are never applied, because the view block below tests the same
            // 0xc mask that led to this branch.
            searchBeanAllTag = null;
            searchBeanScoreS = null;
            searchBeanGameIcon = null;
            searchBeanGameNameSuffix = null;
            searchBeanGameNamePrefix = null;
            searchBeanFirstTag = null;
            searchBeanPlayerNumStr = null;
            notH5Game = false;
            searchBeanShowPlayersNumDiv = false;
            searchBeanIsH5Game = false;
            firstServerVisibility = 0;
            hasScore = false;
            searchBeanShowGameNameSuffix = false;
            searchBeanShowPlayersNum = false;
        }
        // The bean has one dirty bit, so every view driven by it is refreshed together.
        if ((dirtyFlags & 0xcL) != 0) {
            OrderLayoutBindAdapter.loadImage(this.orderLayout, searchBeanAllTag, null, true);
            CustomBindAdapter.setVisible(this.downloadButton, notH5Game);
            this.gameIconView.setVisibility(firstServerVisibility);
            ImageBindAdapter.loadImage(this.iconImage, searchBeanGameIcon, null);
            CustomBindAdapter.setVisible(this.badgeImage, hasScore);
            TextViewBindingAdapter.setText(this.scoreText, searchBeanScoreS);
            CustomBindAdapter.setVisible(this.divider, searchBeanShowPlayersNumDiv);
            CustomBindAdapter.setVisible(this.h5GameText, searchBeanIsH5Game);
            TextViewBindingAdapter.setText(this.gamePrefixText, searchBeanGameNamePrefix);
            TextViewBindingAdapter.setText(this.gameSuffixText, searchBeanGameNameSuffix);
            CustomBindAdapter.setVisible(this.gameSuffixText, searchBeanShowGameNameSuffix);
            TextViewBindingAdapter.setText(this.tagText, searchBeanFirstTag);
            // Text and visibility are set separately, so a hidden playerNumText still holds the
            // latest count.
            CustomBindAdapter.setPlayerNumText(this.playerNumText, searchBeanPlayerNumStr);
            CustomBindAdapter.setVisible(this.playerNumText, searchBeanShowPlayersNum);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Hands the label to the included binding, which applies it in its own pass; the
            // included root is then shown only when showLabel() is true.
            this.discountLabelBinding.setDiscountLabel(discountLabel);
            CustomBindAdapter.setVisible(this.discountLabelBinding.getRoot(), discountLabelShowLabel);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The included binding's channel flag is set to false only on a full refresh; the
            // setters here never change it.
            this.discountLabelBinding.setChannelGameDetail(Boolean.FALSE);
        }
        // Runs the included binding's pending work after its variables are set above, within the
        // same pass.
        executeBindingsOn(discountLabelBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): discountLabelBinding
        flag 1 (0x2L): discountLabel
        flag 2 (0x4L): searchBean
        flag 3 (0x8L): null
        flag 4 (0x10L): searchBean.isFirstServerS() == false
        flag 5 (0x20L): searchBean.isFirstServerS() == true
    flag mapping end*/
}
