/*
 * Resolves the btn_expand view through mapBindings and hands it to the abstract parent; there is
 * no bind step.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.welvezo.youxiaofuksyz01.R;

public class ItemExpendMoreBindingImpl extends ItemExpendMoreBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.btn_expand, 1);
  }

  public ItemExpendMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  /**
   * Slot 1 holds btn_expand, as the table above maps it. No invalidateAll follows, since this
   * class binds no data.
   */
  private ItemExpendMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent, root, (TextView) bindings[1]);
  }
}
