/*
 * Concrete binding for a layout with one TextView and no bindable variables. Its rebind cycle only
 * tracks a single dirty flag: invalidateAll sets it and asks ViewDataBinding for a rebind, and
 * executeBindings clears it without touching any view.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.welvezo.youxiaofuksyz01.R;

public class FragmentLogoutApplyBindingImpl extends FragmentLogoutApplyBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * The only pending-bind state. It is true from construction until the first executeBindings.
   */
  private boolean mDirty;

  static {
    sViewsWithIds.put(R.id.logout_apply_text, 1);
  }

  public FragmentLogoutApplyBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two slots: the TextView with id logout_apply_text lands in slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private FragmentLogoutApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields, because this layout observes nothing, which matches onFieldChange always
    // returning false.
    super(
        bindingComponent, root, 0, (TextView) bindings[1]);
    // Clears the root's plain view tag before setRootTag below registers this binding on the root
    // view.
    root.setTag(null);
    setRootTag(root);
    // Marks the binding dirty right away, so hasPendingBindings reports true until the first pass
    // runs.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, because this layout has no variables to set.
    return false;
  }

  @Override
  public void invalidateAll() {
    mDirty = true;
    // Setting the flag before requestRebind ensures hasPendingBindings is already true when the
    // rebind is scheduled.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports the flag set by invalidateAll and cleared by executeBindings.
    return mDirty;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // No expressions to evaluate; clearing the flag is the whole binding pass, and repeated calls
    // are harmless.
    mDirty = false;
  }
}
