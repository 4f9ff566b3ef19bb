/*
 * Concrete subclass that passes component and root view up, with no views or state.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemRoleSelectBindingImpl extends ItemRoleSelectBinding {
  public ItemRoleSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
