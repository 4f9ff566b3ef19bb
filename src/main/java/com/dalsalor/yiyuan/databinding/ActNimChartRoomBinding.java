/*
 * Abstract data binding for act_nim_chart_room. It holds the chat room's views, three nested
 * bindings (game card, input bar and bottom bar) and two variables: the ChartRoomViewModel and a
 * visitor flag. The constructor only stores what ActNimChartRoomBindingImpl passes in, and it
 * hands the input bar and bottom bindings to contain. Each setter stores its value and then calls
 * invalidateAll, so the Impl's bindVariables recomputes visibility from both variables together.
 * The inflate overloads go through DataBindingUtil with act_nim_chart_room, and the one-argument
 * form uses no parent and does not attach.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.yiyuan.bean.chart.GetImGameCardBean;
import com.dalsalor.yiyuan.main.chat.model.view.FadeLayout;
import com.dalsalor.yiyuan.main.chat.model.view.PanelContainer;
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;
import com.welvezo.youxiaofuksyz01.R;

public abstract class ActNimChartRoomBinding extends LayoutRootBinding {
  @NonNull
  public final RelativeLayout messageActivityLayout;

  @NonNull
  public final FrameLayout layoutChat;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final View spaceTop;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final FadeLayout fadeLayout;

  @NonNull
  public final RecyclerView messageListView;

  @NonNull
  public final TextView tvJoinGroup;

  @NonNull
  public final View panelSpace;

  /**
   * Built with NimGameCardBinding.bind over an id-mapped view rather than from an include entry,
   * and it is not passed to contain.
   */
  @NonNull
  public final NimGameCardBinding layoutGameRecommendCard;

  @NonNull
  public final NimChartInputBarBinding nimChartInputBar;

  @NonNull
  public final NimChartBottomBinding nimChartBottom;

  @Nullable
  protected ChartRoomViewModel mVm;

  /**
   * Nullable; bindVariables treats null the same as false, which shows the input bar and hides the
   * join-group text.
   */
  @Nullable
  protected Boolean mIsVisitor;

  protected ActNimChartRoomBinding(Object bindingComponent, View root, RelativeLayout messageActivityLayout, FrameLayout layoutChat, LinearLayout layoutBottom, PanelContainer panelContainer, ImageView ivBackground, View spaceTop, LinearLayout layoutContent, FadeLayout fadeLayout, RecyclerView messageListView, TextView tvJoinGroup, View panelSpace, NimGameCardBinding layoutGameRecommendCard, NimChartInputBarBinding nimChartInputBar, NimChartBottomBinding nimChartBottom) {
    super(bindingComponent, root);
    this.messageActivityLayout = messageActivityLayout;
    this.layoutChat = layoutChat;
    this.layoutBottom = layoutBottom;
    this.panelContainer = panelContainer;
    this.ivBackground = ivBackground;
    this.spaceTop = spaceTop;
    this.layoutContent = layoutContent;
    this.fadeLayout = fadeLayout;
    this.messageListView = messageListView;
    this.tvJoinGroup = tvJoinGroup;
    this.panelSpace = panelSpace;
    this.layoutGameRecommendCard = layoutGameRecommendCard;
    this.nimChartInputBar = nimChartInputBar;
    this.nimChartBottom = nimChartBottom;
    contain(nimChartInputBar, nimChartBottom);
  }

  public void setVm(@Nullable ChartRoomViewModel vm) {
    mVm = vm;
    // Only showGameCard is handed to rebindOn, while getGameCardData is read in bindVariables
    // without being passed here.
    if (vm != null) {
      rebindOn(vm.getShowGameCard());
    }
    invalidateAll();
  }

  /**
   * Unlike setVm, this makes no rebindOn call, and a new flag takes effect through invalidateAll
   * alone.
   */
  public void setIsVisitor(@Nullable Boolean isVisitor) {
    mIsVisitor = isVisitor;
    invalidateAll();
  }


  @NonNull
  public static ActNimChartRoomBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.act_nim_chart_room, root, attachToRoot);
  }

  @NonNull
  public static ActNimChartRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.act_nim_chart_room, null, false);
  }

}
