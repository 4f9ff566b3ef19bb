/*
 * Concrete binding for the playing-game item: it unpacks a 32-slot view array into fields, and on
 * each rebind turns one PlayingGameData into texts and visibilities. Setters and change callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the same lock and decides what to refresh. Two included bindings, gameTopMerge and
 * mboundView20, are fed from the same data and run their own pass after the parent's. They are
 * also covered by pending checks, invalidation and lifecycle forwarding.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.game.GameRoleListData;
import com.dalsalor.yiyuan.bean.game.PlayingGameData;
import com.dalsalor.yiyuan.custom.H5GameTextView;
import com.welvezo.youxiaofuksyz01.R;

import app.binding.common.view.CustomBindAdapter;

public class MyPlayingGameItemBindingImpl extends MyPlayingGameItemBinding {
    
    /**
     * Tells mapBindings which slots hold included layouts: slot 19 is my_game_top_merge inside the
     * view at slot 1, and slot 20 is my_playing_game_time_merge inside the view at slot 2.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    
    /**
     * Views found by resource id rather than by binding tag, each paired with its slot from 21 to
     * 31; the constructor casts these same slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout mboundView1;

    @NonNull
    public final ScrollView mboundView0;

    /**
     * This is the time include, fed from playTime through setTime in executeBindings.
     */
    @Nullable
    public final MyPlayingGameTimeMergeBinding mboundView20;

    @NonNull
    public final View mboundView3;

    @NonNull
    public final View mboundView6;
    
    // bit 1: top merge binding changed, bit 2: playing game data changed, bit 4: everything invalidated
    public long mDirtyFlags;

    static {
        // 32 matches the slot count given to mapBindings, so every index used in this class must
        // stay below it.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(32);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"my_game_top_merge"}, new int[]{19}, new int[]{R.layout.my_game_top_merge});
        sIncludes.setIncludes(2, new String[]{"my_playing_game_time_merge"}, new int[]{20}, new int[]{R.layout.my_playing_game_time_merge});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.role_server_info_bg, 21);
        sViewsWithIds.put(R.id.tv_play_time_desc, 22);
        sViewsWithIds.put(R.id.middle_line_divide, 23);
        sViewsWithIds.put(R.id.ll_role_in_game_name, 24);
        sViewsWithIds.put(R.id.new_server_open_bg, 25);
        sViewsWithIds.put(R.id.open_time_indicator, 26);
        sViewsWithIds.put(R.id.new_open_server_desc, 27);
        sViewsWithIds.put(R.id.jump_to_server_pager, 28);
        sViewsWithIds.put(R.id.divide_line, 29);
        sViewsWithIds.put(R.id.ll_service_list_root, 30);
        sViewsWithIds.put(R.id.rv_service_list, 31);
    }

    public MyPlayingGameItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the 32-slot array that the three-argument
        // constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    @Override // com.dalsalor.yiyuan.databinding.MyPlayingGameItemBinding
    public void setPlayingGameData(@Nullable PlayingGameData playingGameData) {
        this.mPlayingGameData = playingGameData;
        synchronized (this) {
            // Bit 2 marks the data as new so executeBindings recomputes every derived value; id 31
            // passed to notifyPropertyChanged is the same id setVariable accepts.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(31);
        // requestRebind schedules executeBindings instead of running it, so several setter calls
        // before the next frame collapse into one pass.
        super.requestRebind();
    }

    public final boolean onChangeTopMerge(MyGameTopMergeBinding topMergeBinding, int fieldId) {
        // Only field id 0 of the top include counts: it sets bit 1, which reruns the includes but
        // leaves this item's own views alone, since executeBindings tests bits 2 and 4 only; false
        // for other ids tells the base class nothing changed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter running during this pass sets its
            // bit again afterwards and causes another rebind, so the change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PlayingGameData playingGameData = this.mPlayingGameData;
        // Mask 6 keeps bit 2 (new data) and bit 4 (invalidateAll). Example: flags 1 gives 6 & 1 =
        // 0, so only the includes run; flags 2 or 4 give a non-zero result and every item view is
        // recomputed.
        long dataDirty = dirtyFlags & 6L;
        boolean canShowMoreRoleListIcon;
        boolean openServerTimeVisible;
        String serverName;
        String level;
        boolean gameRoleListNotEmpty;
        boolean moreRoleListIconHidden;
        boolean serviceListNotEmpty;
        boolean isH5Game;
        String roleName;
        String openServerTimeStr;
        boolean serverNameVisible;
        boolean gameRoleListIsEmpty;
        boolean levelVisible;
        String gameServerName;
        boolean notH5Game;
        boolean communityListNotEmpty;
        String playTime;
        if (dataDirty != 0L) {
            boolean serviceListIsEmpty;
            int h5Game;
            boolean communityListIsEmpty;
            GameRoleListData firstServerName;
            // With null data the getters are skipped: the is-empty flags default to false, so all
            // three lists count as non-empty, and h5Game defaults to 0.
            if (playingGameData != null) {
                openServerTimeStr = playingGameData.getOpenServerTimeStr();
                gameRoleListIsEmpty = playingGameData.gameRoleListIsEmpty();
                serviceListIsEmpty = playingGameData.serviceListIsEmpty();
                h5Game = playingGameData.getH5Game();
                communityListIsEmpty = playingGameData.communityListIsEmpty();
                gameServerName = playingGameData.getServername();
                playTime = playingGameData.playTime();
                firstServerName = playingGameData.getFirstServerName();
                canShowMoreRoleListIcon = playingGameData.canShowMoreRoleListIcon();
            } else {
                openServerTimeStr = null;
                gameRoleListIsEmpty = false;
                serviceListIsEmpty = false;
                h5Game = 0;
                communityListIsEmpty = false;
                gameServerName = null;
                playTime = null;
                firstServerName = null;
                canShowMoreRoleListIcon = false;
            }
            // Visibility of the open-server time is left to canVisibility on the data object, and
            // is false when there is no data.
            openServerTimeVisible = playingGameData != null ? playingGameData.canVisibility(openServerTimeStr) : false;
            gameRoleListNotEmpty = !gameRoleListIsEmpty;
            serviceListNotEmpty = !serviceListIsEmpty;
            // Only h5Game == 1 counts as H5; any other value, including 0 for null data, shows
            // openStatusText instead of h5GameText.
            isH5Game = h5Game == 1;
            notH5Game = h5Game != 1;
            communityListNotEmpty = !communityListIsEmpty;
            moreRoleListIconHidden = !canShowMoreRoleListIcon;
            // Level, role name and server name all come from the entry returned by
            // getFirstServerName; without one, all three stay null.
            if (firstServerName != null) {
                level = firstServerName.getLevel();
                roleName = firstServerName.getRoleName();
                serverName = firstServerName.getServerName();
            } else {
                serverName = null;
                level = null;
                roleName = null;
            }
            if (playingGameData != null) {
                // level and serverName may be null here and are passed to canVisibility as they
                // are.
                levelVisible = playingGameData.canVisibility(level);
                serverNameVisible = playingGameData.canVisibility(serverName);
            } else {
                levelVisible = false;
                serverNameVisible = false;
            }
        } else {
            // None of these values are read in this case, because every view update below sits
            // under the same dataDirty test.
            serverNameVisible = false;
            levelVisible = false;
            isH5Game = false;
            communityListNotEmpty = false;
            playTime = null;
            serverName = null;
            serviceListNotEmpty = false;
            notH5Game = false;
            gameRoleListIsEmpty = false;
            level = null;
            canShowMoreRoleListIcon = false;
            openServerTimeVisible = false;
            moreRoleListIconHidden = false;
            openServerTimeStr = null;
            roleName = null;
            gameServerName = null;
            gameRoleListNotEmpty = false;
        }
        if (dataDirty != 0L) {
            // rootLayout's visibility follows the open-server time check, not the presence of data
            // as a whole.
            CustomBindAdapter.setVisible(this.rootLayout, openServerTimeVisible);
            CustomBindAdapter.setVisible(this.h5GameText, isH5Game);
            CustomBindAdapter.setVisible(this.moreRoleListIcon, canShowMoreRoleListIcon);
            CustomBindAdapter.setVisible(this.communityList, communityListNotEmpty);
            CustomBindAdapter.setVisible(this.serviceList, serviceListNotEmpty);
            // setTime only marks the time include dirty; its text is written when
            // executeBindingsOn runs it at the end of this method.
            this.mboundView20.setTime(playTime);
            // mboundView3 shows only when the role list is empty, the opposite of
            // playTimeDescText, and mboundView6 shows exactly when moreRoleListIcon is hidden.
            CustomBindAdapter.setVisible(this.mboundView3, gameRoleListIsEmpty);
            CustomBindAdapter.setVisible(this.mboundView6, moreRoleListIconHidden);
            // The top include gets the same data object and derives its own views from it.
            this.gameTopMerge.setPlayingGameData(playingGameData);
            // The divider shares levelVisible with levelText, so the two appear and hide together.
            CustomBindAdapter.setVisible(this.roleInGameNameDivider, levelVisible);
            TextViewBindingAdapter.setText(this.serverNameText, serverName);
            CustomBindAdapter.setVisible(this.serverNameText, serverNameVisible);
            CustomBindAdapter.setVisible(this.communityRecycler, communityListNotEmpty);
            CustomBindAdapter.setVisible(this.serviceRecycler, serviceListNotEmpty);
            TextViewBindingAdapter.setText(this.levelText, level);
            CustomBindAdapter.setVisible(this.levelText, levelVisible);
            CustomBindAdapter.setVisible(this.openStatusText, notH5Game);
            TextViewBindingAdapter.setText(this.roleServerText, gameServerName);
            // playTimeDescText is given the first entry's role name and is visible while the role
            // list is non-empty.
            TextViewBindingAdapter.setText(this.playTimeDescText, roleName);
            CustomBindAdapter.setVisible(this.playTimeDescText, gameRoleListNotEmpty);
            TextViewBindingAdapter.setText(this.openTimeText, openServerTimeStr);
        }
        // Runs after the parent has pushed new values into the includes, so each child sees them;
        // executeBindingsOn skips a child with nothing pending.
        ViewDataBinding.executeBindingsOn(this.gameTopMerge);
        ViewDataBinding.executeBindingsOn(this.mboundView20);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked under the lock; each include is then asked for its own pending
            // state.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.gameTopMerge.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView20.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, since bit 4 alone already passes the mask in
            // executeBindings.
            this.mDirtyFlags = 4L;
        }
        // The includes are invalidated as well, so a full rebind refreshes them even if their
        // inputs did not change.
        this.gameTopMerge.invalidateAll();
        this.mboundView20.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the only observed local field since localFieldCount is 1, is the top include;
        // any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeTopMerge((MyGameTopMergeBinding) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so both includes use the same lifecycle owner as this binding.
        this.gameTopMerge.setLifecycleOwner(lifecycleOwner);
        this.mboundView20.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 31, playingGameData, is handled, and false tells the caller this binding has no
        // such variable; a value that is not a PlayingGameData fails the cast.
        if (31 != variableId) {
            return false;
        }
        setPlayingGameData((PlayingGameData) variable);
        return true;
    }

    public MyPlayingGameItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes one slot of the mapped array, for example slot 10 becomes rootLayout and
        // slot 19 the top include; the order must match the parent constructor's parameter list.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[10], (View) bindings[29], (H5GameTextView) bindings[18], (ImageView) bindings[4], (ImageView) bindings[28], (LinearLayout) bindings[13], (LinearLayout) bindings[24], (LinearLayout) bindings[15], (LinearLayout) bindings[30], (LinearLayout) bindings[2], (View) bindings[23], (MyGameTopMergeBinding) bindings[19], (TextView) bindings[27], (View) bindings[25], (View) bindings[26], (View) bindings[8], (View) bindings[21], (TextView) bindings[7], (RecyclerView) bindings[14], (RecyclerView) bindings[16], (RecyclerView) bindings[31], (TextView) bindings[9], (TextView) bindings[17], (TextView) bindings[12], (TextView) bindings[22], (TextView) bindings[5], (TextView) bindings[11]);
        // All bits are set until invalidateAll below replaces them with 4 and requests the first
        // rebind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ScrollView) bindings[0];
        // The tags have already been used by mapBindings to find the views, so they are cleared
        // here.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView20 = (MyPlayingGameTimeMergeBinding) bindings[20];
        setContainedBinding(this.mboundView20);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.rootLayout.setTag(null);
        this.h5GameText.setTag(null);
        this.moreRoleListIcon.setTag(null);
        this.communityList.setTag(null);
        this.serviceList.setTag(null);
        this.gameRoleList.setTag(null);
        this.roleInGameNameDivider.setTag(null);
        this.serverNameText.setTag(null);
        this.communityRecycler.setTag(null);
        this.serviceRecycler.setTag(null);
        this.levelText.setTag(null);
        this.openStatusText.setTag(null);
        this.roleServerText.setTag(null);
        this.playTimeDescText.setTag(null);
        this.openTimeText.setTag(null);
        // Links the root view back to this binding, which is how DataBindingUtil.getBinding finds
        // it later.
        setRootTag(root);
        invalidateAll();
    }
}
