/*
 * Concrete emoji panel binding: a static id table places each view into a numbered slot, the
 * private constructor casts the slots to the parent's fields, and bindVariables derives the red
 * point's visibility.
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
import androidx.viewpager.widget.ViewPager;
import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;
import com.welvezo.youxiaofuksyz01.R;

public class NimChartEmojiBindingImpl extends NimChartEmojiBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers must match the casts below; for example, R.id.vp_emoji goes to slot 1, which is
    // cast to ViewPager, and the ids take slots 1 through 9 in order.
    sViewsWithIds.put(R.id.vp_emoji, 1);
    sViewsWithIds.put(R.id.view_indicator, 2);
    sViewsWithIds.put(R.id.view_emoji_bottom, 3);
    sViewsWithIds.put(R.id.ll_sys_emoji, 4);
    sViewsWithIds.put(R.id.ll_collect_emoji, 5);
    sViewsWithIds.put(R.id.rl_network_emoji, 6);
    sViewsWithIds.put(R.id.view_network_red_point, 7);
    sViewsWithIds.put(R.id.fl_emoji_action, 8);
    sViewsWithIds.put(R.id.iv_emoji_action, 9);
  }

  public NimChartEmojiBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Ten slots cover indices 0 through 9, the highest index in the table; no included layouts are
    // passed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private NimChartEmojiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (ViewPager) bindings[1],
        (View) bindings[2],
        (LinearLayout) bindings[3],
        (LinearLayout) bindings[4],
        (LinearLayout) bindings[5],
        (RelativeLayout) bindings[6],
        (View) bindings[7],
        (FrameLayout) bindings[8],
        (ImageView) bindings[9]);
    invalidateAll();
  }

  @Override
  protected void bindVariables() {
    ChartRoomViewModel vm = mVm;
    // Boolean.TRUE.equals treats a null flag like false, so a view model whose flag is unset gives
    // GONE; only a true flag shows the point.
    viewNetworkRedPoint.setVisibility(vm != null && Boolean.TRUE.equals(vm.getShowNetworkEmojiTip().get()) ? View.VISIBLE : View.GONE);
  }

}
