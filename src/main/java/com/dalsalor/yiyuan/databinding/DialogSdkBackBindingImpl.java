/*
 * Maps the layout's three views that carry ids to slots 1 to 3, casts each slot to its view type
 * and passes them to the abstract parent.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.welvezo.youxiaofuksyz01.R;

public class DialogSdkBackBindingImpl extends DialogSdkBackBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.back_area, 1);
    sViewsWithIds.put(R.id.iv_game_icon, 2);
    sViewsWithIds.put(R.id.iv_close, 3);
  }

  public DialogSdkBackBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array size of 4 is one more than the highest slot, 3, so every entry fits.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private DialogSdkBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order here must match the parent constructor's order: back area, game icon, then
    // close icon.
    super(
        bindingComponent, root, (LinearLayout) bindings[1], (ImageView) bindings[2],
        (ImageView) bindings[3]);
  }
}
