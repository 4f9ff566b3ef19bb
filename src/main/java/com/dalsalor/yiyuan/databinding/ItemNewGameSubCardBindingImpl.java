/*
 * Concrete binding with no fields or overrides; it passes the component and root view to the
 * abstract parent.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemNewGameSubCardBindingImpl extends ItemNewGameSubCardBinding {
  public ItemNewGameSubCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
