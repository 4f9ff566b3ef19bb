/*
 * Finds iv_no and iv_yes by id and passes them to the superclass in that order. The array has
 * three slots because those ids take slots 1 and 2, and slot 0 is not read. With no variables, it
 * never queues a bind itself.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.welvezo.youxiaofuksyz01.R;

public class LayoutLevelSystemBindingImpl extends LayoutLevelSystemBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_no, 1);
    sViewsWithIds.put(R.id.iv_yes, 2);
  }

  public LayoutLevelSystemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private LayoutLevelSystemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[2]);
  }
}
