/*
 * Fills the fields of DialogSelectRoleBinding by mapping the inflated view tree into a three-slot
 * array. The static tables say which slot gets which view: slot 1 gets the view with id rv_role
 * and slot 2 gets the binding of the included layout_cancel_ok layout. The public constructor
 * builds that array and the private one casts its entries into the parent's fields.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvezo.youxiaofuksyz01.R;

public class DialogSelectRoleBindingImpl extends DialogSelectRoleBinding {
  /**
   * Sized 3 to match the three binding slots passed to mapBindings below.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The include sits under the root view (index 0), and its binding goes to slot 2, which the
    // private constructor casts to LayoutCancelOkBinding.
    sIncludes.setIncludes(0, new String[] {"layout_cancel_ok"}, new int[] {2},
        new int[] {R.layout.layout_cancel_ok});
    // Slot 1 must hold a RecyclerView, because the private constructor casts it to that type.
    sViewsWithIds.put(R.id.rv_role, 1);
  }

  public DialogSelectRoleBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The slot count 3 must be larger than every index used in the static tables (1 and 2).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DialogSelectRoleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent, root, (RecyclerView) bindings[1], (LayoutCancelOkBinding) bindings[2]);
    // Marks everything dirty so the first binding pass runs after construction.
    invalidateAll();
  }
}
