/*
 * Concrete title binding: it maps twelve slots, mixing id lookups, one data-bound include and one
 * view-bound child, and bindVariables sets three visibilities from the flags and the view model.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;
import com.welvezo.youxiaofuksyz01.R;

public class NimChartTitleBindingImpl extends NimChartTitleBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The include sits under the view in slot 1, which the constructor casts to clTop, and its
    // binding fills slot 2.
    sIncludes.setIncludes(1, new String[] {"common_red_envelope_layout"}, new int[] {2}, new int[] {R.layout.common_red_envelope_layout});
    // Id-mapped slots start at 3 because slots 1 and 2 are taken by clTop and the include.
    sViewsWithIds.put(R.id.cl_title, 3);
    sViewsWithIds.put(R.id.iv_back, 4);
    sViewsWithIds.put(R.id.tv_room_name, 5);
    sViewsWithIds.put(R.id.tv_online_num, 6);
    sViewsWithIds.put(R.id.iv_setting, 7);
    sViewsWithIds.put(R.id.rv_online_user, 8);
    sViewsWithIds.put(R.id.fl_notice, 9);
    sViewsWithIds.put(R.id.tv_new_msg_tip, 10);
    sViewsWithIds.put(R.id.top_red_envelope_layout, 11);
  }

  public NimChartTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private NimChartTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 11 holds a plain view, so its child binding is created with bind rather than taken
    // ready-made from the array.
    super(bindingComponent, root,
        (LinearLayout) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[7],
        (LinearLayout) bindings[1],
        (RecyclerView) bindings[8],
        (FrameLayout) bindings[9],
        (TextView) bindings[10],
        (CommonRedEnvelopeLayoutBinding) bindings[2],
        NimTopRedEnvelopeBinding.bind((View) bindings[11]));
    invalidateAll();
  }

  @Override
  protected void bindVariables() {
    ChartRoomViewModel vm = mVm;
    boolean online = Boolean.TRUE.equals(mShowOnlineUser);
    tvOnlineNum.setVisibility(online ? View.VISIBLE : View.GONE);
    // For example, showOnlineUser TRUE with onlineEmpty null shows the count but hides the list;
    // the list needs both TRUE and an explicit FALSE.
    rvOnlineUser.setVisibility(online && Boolean.FALSE.equals(mOnlineEmpty) ? View.VISIBLE : View.GONE);
    tvNewMsgTip.setVisibility(vm != null && Boolean.TRUE.equals(vm.getShowUnreadTip().get()) ? View.VISIBLE : View.GONE);
  }

}
