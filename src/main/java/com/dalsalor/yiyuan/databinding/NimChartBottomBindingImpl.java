/*
 * Concrete bottom binding that fills three binding slots, with the two included layouts in slots 1
 * and 2, and forwards the view model down on each binding pass.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel;
import com.welvezo.youxiaofuksyz01.R;

public class NimChartBottomBindingImpl extends NimChartBottomBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Both layouts are included under the view in slot 0; their bindings land in slots 1 and 2,
    // matching the casts in the private constructor.
    sIncludes.setIncludes(0, new String[] {"nim_chart_emoji", "nim_chart_kit"}, new int[] {1, 2}, new int[] {R.layout.nim_chart_emoji, R.layout.nim_chart_kit});
  }

  public NimChartBottomBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private NimChartBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (NimChartEmojiBinding) bindings[1],
        (NimChartKitBinding) bindings[2]);
    invalidateAll();
  }

  @Override
  protected void bindVariables() {
    // Only the emoji binding receives the view model; a null mVm is forwarded as null.
    nimChartEmoji.setVm(mVm);
  }

}
