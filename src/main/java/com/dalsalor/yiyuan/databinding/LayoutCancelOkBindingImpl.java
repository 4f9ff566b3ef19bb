/*
 * Builds the cancel/ok binding from an array of root views, mapping the view with id tv_title into
 * slot 1 and passing it to the parent. Only the first root in the array is used.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.welvezo.youxiaofuksyz01.R;

public class LayoutCancelOkBindingImpl extends LayoutCancelOkBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_title, 1);
  }

  /**
   * The array must hold at least one view; index 0 is both the root and the tree that is searched
   * for tv_title.
   */
  public LayoutCancelOkBindingImpl(DataBindingComponent bindingComponent, View[] root) {
    // Two slots: tv_title goes to index 1 through the id map, so index 0 is not taken from the
    // map.
    this(bindingComponent, root[0], mapBindings(bindingComponent, root[0], 2, null, sViewsWithIds));
  }

  private LayoutCancelOkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A view at index 1 that is not a TextView makes this cast throw ClassCastException.
    super(
        bindingComponent, root, (TextView) bindings[1]);
  }
}
