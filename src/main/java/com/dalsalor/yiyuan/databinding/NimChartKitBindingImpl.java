/*
 * Concrete kit binding that maps rv_kit into slot 1 and casts it to the RecyclerView field; it
 * defines no binding logic of its own.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.welvezo.youxiaofuksyz01.R;

public class NimChartKitBindingImpl extends NimChartKitBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rv_kit, 1);
  }

  public NimChartKitBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two slots: index 0 plus the single id-mapped slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private NimChartKitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (RecyclerView) bindings[1]);
    invalidateAll();
  }

}
