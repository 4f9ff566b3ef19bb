/*
 * Abstract data binding for the chat room title area: eleven final fields cover its views plus two
 * nested layouts, a CommonRedEnvelopeLayoutBinding and a NimTopRedEnvelopeBinding. Three values
 * feed the Impl's bindVariables: the view model's unread tip flag, the showOnlineUser flag and the
 * onlineEmpty flag. Each setter stores its value and calls invalidateAll, and setVm also passes
 * the unread tip observable to rebindOn.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;
import com.welvezo.youxiaofuksyz01.R;

public abstract class NimChartTitleBinding extends LayoutRootBinding {
  @NonNull
  public final LinearLayout clTitle;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvOnlineNum;

  @NonNull
  public final TextView ivSetting;

  @NonNull
  public final LinearLayout clTop;

  @NonNull
  public final RecyclerView rvOnlineUser;

  @NonNull
  public final FrameLayout flNotice;

  @NonNull
  public final TextView tvNewMsgTip;

  @NonNull
  public final CommonRedEnvelopeLayoutBinding topCommonRedEnvelopeLayout;

  /**
   * Unlike the field above, this nested binding is not passed to contain; the Impl builds it with
   * NimTopRedEnvelopeBinding.bind on a plain view.
   */
  @NonNull
  public final NimTopRedEnvelopeBinding topRedEnvelopeLayout;

  @Nullable
  protected ChartRoomViewModel mVm;

  /**
   * Null counts as false, which hides both the online count and the online user list.
   */
  @Nullable
  protected Boolean mShowOnlineUser;

  /**
   * Only an explicit FALSE lets the online user list show; null or TRUE hides it.
   */
  @Nullable
  protected Boolean mOnlineEmpty;

  protected NimChartTitleBinding(Object bindingComponent, View root, LinearLayout clTitle, TextView ivBack, TextView tvRoomName, TextView tvOnlineNum, TextView ivSetting, LinearLayout clTop, RecyclerView rvOnlineUser, FrameLayout flNotice, TextView tvNewMsgTip, CommonRedEnvelopeLayoutBinding topCommonRedEnvelopeLayout, NimTopRedEnvelopeBinding topRedEnvelopeLayout) {
    super(bindingComponent, root);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.tvRoomName = tvRoomName;
    this.tvOnlineNum = tvOnlineNum;
    this.ivSetting = ivSetting;
    this.clTop = clTop;
    this.rvOnlineUser = rvOnlineUser;
    this.flNotice = flNotice;
    this.tvNewMsgTip = tvNewMsgTip;
    this.topCommonRedEnvelopeLayout = topCommonRedEnvelopeLayout;
    this.topRedEnvelopeLayout = topRedEnvelopeLayout;
    contain(topCommonRedEnvelopeLayout);
  }

  public void setVm(@Nullable ChartRoomViewModel vm) {
    mVm = vm;
    if (vm != null) {
      // The unread tip observable is the one value that bindVariables reads from the view model.
      rebindOn(vm.getShowUnreadTip());
    }
    invalidateAll();
  }

  public void setShowOnlineUser(@Nullable Boolean showOnlineUser) {
    mShowOnlineUser = showOnlineUser;
    invalidateAll();
  }

  public void setOnlineEmpty(@Nullable Boolean onlineEmpty) {
    mOnlineEmpty = onlineEmpty;
    invalidateAll();
  }


  @NonNull
  public static NimChartTitleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.nim_chart_title, root, attachToRoot);
  }

  @NonNull
  public static NimChartTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.nim_chart_title, null, false);
  }

}
