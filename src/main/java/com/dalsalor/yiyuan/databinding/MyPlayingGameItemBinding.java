/*
 * Declares the typed view holder for the my_playing_game_item layout. Each final field is a view
 * or included binding taken from the inflated tree, and mPlayingGameData is the one bindable
 * input. Callers get an instance through inflate, which passes the layout id to
 * ViewDataBinding.inflateInternal. MyPlayingGameItemBindingImpl implements setPlayingGameData and
 * turns the data into texts and visibilities. The constructor only stores references, so all
 * display rules live in that subclass.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.game.PlayingGameData;
import com.dalsalor.yiyuan.custom.H5GameTextView;
import com.welvezo.youxiaofuksyz01.R;

public abstract class MyPlayingGameItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout communityList;

    @NonNull
    public final H5GameTextView h5GameText;

    @NonNull
    public final LinearLayout gameRoleList;

    /**
     * This is the binding of an included layout rather than a plain view, and the constructor
     * registers it as a contained binding of this one.
     */
    @NonNull
    public final MyGameTopMergeBinding gameTopMerge;

    @NonNull
    public final ImageView jumpToServerPager;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView openStatusText;

    @NonNull
    public final TextView openTimeText;

    @NonNull
    public final RecyclerView communityRecycler;

    /**
     * Holds whatever was last passed to setPlayingGameData, null included; the subclass reads it
     * again on every rebind instead of caching derived values.
     */
    @Bindable
    public PlayingGameData mPlayingGameData;

    @NonNull
    public final RecyclerView serviceListRecycler;

    @NonNull
    public final RecyclerView serviceRecycler;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView roleServerText;

    @NonNull
    public final LinearLayout serviceList;

    @NonNull
    public final LinearLayout serviceListRoot;
    
    @NonNull
    public final TextView serverNameText;

    @NonNull
    public final ImageView moreRoleListIcon;

    @NonNull
    public final TextView playTimeDescText;

    @NonNull
    public final View roleInGameNameDivider;

    @NonNull
    public final View roleServerInfoBg;

    /**
     * Receives every mapped view in the fixed order the subclass unpacks from its bindings array;
     * several parameters, such as divideLine and newOpenServerDesc, are received but not kept as
     * fields, so they are reachable only through the view tree.
     */
    public MyPlayingGameItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, View divideLine, H5GameTextView h5GameText, ImageView moreRoleListIcon, ImageView jumpToServerPager, LinearLayout communityList, LinearLayout roleInGameNameLayout, LinearLayout serviceList, LinearLayout serviceListRoot, LinearLayout gameRoleList, View middleLineDivide, MyGameTopMergeBinding gameTopMerge, TextView newOpenServerDesc, View newServerOpenBg, View openTimeIndicator, View roleInGameNameDivider, View roleServerInfoBg, TextView serverNameText, RecyclerView communityRecycler, RecyclerView serviceRecycler, RecyclerView serviceListRecycler, TextView levelText, TextView openStatusText, TextView roleServerText, TextView playTimeDesc, TextView playTimeDescText, TextView openTimeText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.h5GameText = h5GameText;
        this.moreRoleListIcon = moreRoleListIcon;
        this.jumpToServerPager = jumpToServerPager;
        this.communityList = communityList;
        this.serviceList = serviceList;
        this.serviceListRoot = serviceListRoot;
        this.gameRoleList = gameRoleList;
        this.gameTopMerge = gameTopMerge;
        // Registers gameTopMerge as a child binding, which links it to this binding as its parent.
        setContainedBinding(this.gameTopMerge);
        this.roleInGameNameDivider = roleInGameNameDivider;
        this.roleServerInfoBg = roleServerInfoBg;
        this.serverNameText = serverNameText;
        this.communityRecycler = communityRecycler;
        this.serviceRecycler = serviceRecycler;
        this.serviceListRecycler = serviceListRecycler;
        this.levelText = levelText;
        this.openStatusText = openStatusText;
        this.roleServerText = roleServerText;
        this.playTimeDescText = playTimeDescText;
        this.openTimeText = openTimeText;
    }

    @NonNull
    public static MyPlayingGameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the app-wide default binding component; callers that need another component use the
        // deprecated four-argument overload.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The subclass stores the value, marks it dirty and schedules a rebind; null is allowed and
     * falls back to defaults for every derived flag and text.
     */
    public abstract void setPlayingGameData(@Nullable PlayingGameData playingGameData);

    @Deprecated
    @NonNull
    public static MyPlayingGameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal builds the binding declared for
        // my_playing_game_item.
        return (MyPlayingGameItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.my_playing_game_item, parent, attachToParent, bindingComponent);
    }
}
