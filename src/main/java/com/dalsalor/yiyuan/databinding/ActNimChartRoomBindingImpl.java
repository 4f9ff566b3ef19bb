/*
 * Concrete binding for act_nim_chart_room. It maps the inflated layout into a fourteen-slot array
 * and sets the visibility of the visitor prompt, the input bar and the game recommendation card.
 * sIncludes puts the nim_chart_input_bar include under slot 2 with its binding in slot 4, and
 * nim_chart_bottom under slot 3 with its binding in slot 5. View ids map the remaining views to
 * slots 6 to 13.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.yiyuan.bean.chart.GetImGameCardBean;
import com.dalsalor.yiyuan.main.chat.model.view.FadeLayout;
import com.dalsalor.yiyuan.main.chat.model.view.PanelContainer;
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;
import com.welvezo.youxiaofuksyz01.R;

public class ActNimChartRoomBindingImpl extends ActNimChartRoomBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sIncludes.setIncludes(2, new String[] {"nim_chart_input_bar"}, new int[] {4}, new int[] {R.layout.nim_chart_input_bar});
    sIncludes.setIncludes(3, new String[] {"nim_chart_bottom"}, new int[] {5}, new int[] {R.layout.nim_chart_bottom});
    sViewsWithIds.put(R.id.iv_background, 6);
    sViewsWithIds.put(R.id.space_top, 7);
    sViewsWithIds.put(R.id.layout_content, 8);
    sViewsWithIds.put(R.id.fade_layout, 9);
    sViewsWithIds.put(R.id.message_list_view, 10);
    sViewsWithIds.put(R.id.tv_join_group, 11);
    sViewsWithIds.put(R.id.panel_space, 12);
    sViewsWithIds.put(R.id.layout_game_recommend_card, 13);
  }

  public ActNimChartRoomBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActNimChartRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 0 to 3 have no entry in sViewsWithIds. Slot 13 arrives as a plain View and is wrapped
    // here with NimGameCardBinding.bind, while slots 4 and 5 are already bindings from the
    // includes.
    super(bindingComponent, root,
        (RelativeLayout) bindings[0],
        (FrameLayout) bindings[1],
        (LinearLayout) bindings[2],
        (PanelContainer) bindings[3],
        (ImageView) bindings[6],
        (View) bindings[7],
        (LinearLayout) bindings[8],
        (FadeLayout) bindings[9],
        (RecyclerView) bindings[10],
        (TextView) bindings[11],
        (View) bindings[12],
        NimGameCardBinding.bind((View) bindings[13]),
        (NimChartInputBarBinding) bindings[4],
        (NimChartBottomBinding) bindings[5]);
    invalidateAll();
  }

  @Override
  protected void bindVariables() {
    ChartRoomViewModel vm = mVm;
    // A null flag counts as not a visitor: mIsVisitor null or false shows the input bar and hides
    // tv_join_group, and true does the reverse.
    boolean visitor = Boolean.TRUE.equals(mIsVisitor);
    tvJoinGroup.setVisibility(visitor ? View.VISIBLE : View.GONE);
    nimChartInputBar.getRoot().setVisibility(visitor ? View.GONE : View.VISIBLE);
    // The card is non-null only when there is a model, showGameCard is exactly true and card data
    // is present; any one miss hides the whole card.
    GetImGameCardBean.Data card = vm != null && Boolean.TRUE.equals(vm.getShowGameCard().get()) ? vm.getGameCardData().getValue() : null;
    layoutGameRecommendCard.getRoot().setVisibility(card != null ? View.VISIBLE : View.GONE);
    // The inner views are updated even while the card root is hidden, so no stale name or button
    // is left behind. For example, showDownloadBtn true with showOrderBtn and showH5GameBtn false
    // leaves only btnDownload visible.
    layoutGameRecommendCard.tvGameName.setText(card == null ? null : card.getGameName());
    layoutGameRecommendCard.btnDownload.setVisibility(card != null && card.getShowDownloadBtn() ? View.VISIBLE : View.GONE);
    layoutGameRecommendCard.btnReserve.setVisibility(card != null && card.getShowOrderBtn() ? View.VISIBLE : View.GONE);
    layoutGameRecommendCard.btnPlay.setVisibility(card != null && card.getShowH5GameBtn() ? View.VISIBLE : View.GONE);
  }

}
