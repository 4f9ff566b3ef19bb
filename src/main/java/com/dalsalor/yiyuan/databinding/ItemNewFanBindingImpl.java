/*
 * Concrete binding with no added logic; it forwards the component and root view upward.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemNewFanBindingImpl extends ItemNewFanBinding {
  public ItemNewFanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
