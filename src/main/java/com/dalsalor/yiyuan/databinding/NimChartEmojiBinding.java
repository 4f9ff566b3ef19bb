/*
 * Abstract data binding for the emoji panel: nine views from nim_chart_emoji are exposed as final
 * fields, and a nullable ChartRoomViewModel drives one of them. The Impl maps the views and
 * supplies bindVariables, which shows viewNetworkRedPoint only when the view model's network emoji
 * tip flag is true. setVm is the entry point, and NimChartBottomBindingImpl calls it on each of
 * its own binding passes.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;
import com.welvezo.youxiaofuksyz01.R;

public abstract class NimChartEmojiBinding extends LayoutRootBinding {
  @NonNull
  public final ViewPager vpEmoji;

  @NonNull
  public final View viewIndicator;

  @NonNull
  public final LinearLayout viewEmojiBottom;

  @NonNull
  public final LinearLayout llSysEmoji;

  @NonNull
  public final LinearLayout llCollectEmoji;

  @NonNull
  public final RelativeLayout rlNetworkEmoji;

  @NonNull
  public final View viewNetworkRedPoint;

  @NonNull
  public final FrameLayout flEmojiAction;

  @NonNull
  public final ImageView ivEmojiAction;

  /**
   * Read by bindVariables in the Impl; null hides the network red point.
   */
  @Nullable
  protected ChartRoomViewModel mVm;

  protected NimChartEmojiBinding(Object bindingComponent, View root, ViewPager vpEmoji, View viewIndicator, LinearLayout viewEmojiBottom, LinearLayout llSysEmoji, LinearLayout llCollectEmoji, RelativeLayout rlNetworkEmoji, View viewNetworkRedPoint, FrameLayout flEmojiAction, ImageView ivEmojiAction) {
    super(bindingComponent, root);
    this.vpEmoji = vpEmoji;
    this.viewIndicator = viewIndicator;
    this.viewEmojiBottom = viewEmojiBottom;
    this.llSysEmoji = llSysEmoji;
    this.llCollectEmoji = llCollectEmoji;
    this.rlNetworkEmoji = rlNetworkEmoji;
    this.viewNetworkRedPoint = viewNetworkRedPoint;
    this.flEmojiAction = flEmojiAction;
    this.ivEmojiAction = ivEmojiAction;
  }

  public void setVm(@Nullable ChartRoomViewModel vm) {
    mVm = vm;
    // Only a non-null view model has an observable to hand to rebindOn; the field passed is the
    // one bindVariables reads, so changes to it can refresh the red point.
    if (vm != null) {
      rebindOn(vm.getShowNetworkEmojiTip());
    }
    // Called even when vm is null, so the red point is re-derived and hidden.
    invalidateAll();
  }


  @NonNull
  public static NimChartEmojiBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.nim_chart_emoji, root, attachToRoot);
  }

  @NonNull
  public static NimChartEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.nim_chart_emoji, null, false);
  }

}
