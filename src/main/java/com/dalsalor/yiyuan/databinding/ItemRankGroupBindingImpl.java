/*
 * Binds a GroupGameBean to one row, setting the game icon, name, score, tag text, tag list and
 * first-server badge. setGroupGame stores the bean, sets bit 0x1 under the object's lock and
 * requests a rebind, and invalidateAll sets 0x2 instead. executeBindings takes and clears the
 * flags in one locked step. Its mask 0x3 covers both bits, so any pending flag rebinds every bound
 * view. The row has no included layouts, observed fields or click handling.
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

import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.GroupGameBean;
import com.dalsalor.yiyuan.bean.details.TabBean;
import com.welvezo.youxiaofuksyz01.R;

import app.binding.common.view.CustomBindAdapter;
import app.binding.common.widget.ImageBindAdapter;
import app.binding.common.widget.OrderLayoutBindAdapter;

import java.util.List;

public class ItemRankGroupBindingImpl extends ItemRankGroupBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 to 6 hold the root and the bound views, and 7 to 10 hold id-tagged views
        // that take no bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.num, 7);
        sViewsWithIds.put(R.id.num_iv, 8);
        sViewsWithIds.put(R.id.ll_game_name, 9);
        sViewsWithIds.put(R.id.ll_content, 10);
    }

    public ItemRankGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemRankGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means this layout observes no fields, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (OrderLayout) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (RoundImageView) bindings[1]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.orderLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.firstServerBadge.setTag(null);
        this.gameIcon.setTag(null);
        this.gameNameText.setTag(null);
        this.scoreText.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set, so the first executeBindings rebinds every view even before a bean
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any 0x1 bit, which changes nothing because
                // mask 0x3 treats both bits alike.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 152 is the id setGroupGame reports to notifyPropertyChanged; any other id returns
        // false and stores nothing.
        if (152 == variableId) {
            setGroupGame((GroupGameBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroupGame(@Nullable GroupGameBean GroupGame) {
        this.mGroupGame = GroupGame;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(152);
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
            // Reading and clearing under one lock means bits set by setGroupGame during this pass
            // stay for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local copy keeps the whole pass on one bean, even if setGroupGame replaces it while
        // the pass runs.
        GroupGameBean groupGame = this.mGroupGame;
        java.lang.String groupGameGetGameIcon = null;
        List<TabBean> groupGameGetGameTagList = null;
        java.lang.String groupGameGetGameName = null;
        boolean groupGameIsFirstServer = false;
        java.lang.String groupGameGetScoreStr = null;
        java.lang.String groupGameGetTagStr = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean every value keeps its default: the text views get null, the tag
                // list is null and the badge flag is false.
                if (groupGame != null) {
                    groupGameGetGameIcon = groupGame.getGameIcon();
                    groupGameGetGameTagList = groupGame.getGameTagList();
                    groupGameGetGameName = groupGame.getGameName();
                    groupGameIsFirstServer = groupGame.isFirstServer();
                    groupGameGetScoreStr = groupGame.getScoreStr();
                    groupGameGetTagStr = groupGame.getTagStr();
                }
        }
        // Either bit gives a nonzero result here, for example 0x1 & 0x3 = 0x1 after a new bean and
        // 0x2 & 0x3 = 0x2 after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            OrderLayoutBindAdapter.setTabTagList(this.orderLayout, groupGameGetGameTagList, false);
            CustomBindAdapter.setVisible(this.firstServerBadge, groupGameIsFirstServer);
            ImageBindAdapter.loadImage(this.gameIcon, groupGameGetGameIcon, null);
            TextViewBindingAdapter.setText(this.gameNameText, groupGameGetGameName);
            TextViewBindingAdapter.setText(this.scoreText, groupGameGetScoreStr);
            TextViewBindingAdapter.setText(this.tagText, groupGameGetTagStr);
        }
    }
    // 0x1L: groupGame, 0x2L: invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
