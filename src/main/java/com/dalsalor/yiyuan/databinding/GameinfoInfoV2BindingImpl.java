/*
 * Maps the inflated tree into five slots and passes slots 1 to 4 to GameinfoInfoV2Binding, then
 * marks the binding dirty. Slots 1 to 3 come from view ids and slot 4 from the included
 * gameinfo_sublayout_v2 layout, as set in the static block.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofuksyz01.R;

public class GameinfoInfoV2BindingImpl extends GameinfoInfoV2Binding {
  /**
   * Sized 5 to match the slot count given to mapBindings below.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The include is a child of the root (index 0). Its binding goes to slot 4, which the
    // constructor casts to GameinfoSublayoutV2Binding.
    sIncludes.setIncludes(0, new String[] {"gameinfo_sublayout_v2"}, new int[] {4},
        new int[] {R.layout.gameinfo_sublayout_v2});
    // Slot numbers here must line up with the casts in the private constructor: 1 and 2 are
    // TextViews, and 3 is an ImageView.
    sViewsWithIds.put(R.id.tv_introduction, 1);
    sViewsWithIds.put(R.id.tv_open_server, 2);
    sViewsWithIds.put(R.id.iv_open_server, 3);
  }

  public GameinfoInfoV2BindingImpl(DataBindingComponent bindingComponent, View root) {
    // 5 slots cover the highest index, 4, used by the include.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private GameinfoInfoV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2],
        (ImageView) bindings[3], (GameinfoSublayoutV2Binding) bindings[4]);
    // Requests the first binding pass once every field has been assigned.
    invalidateAll();
  }
}
