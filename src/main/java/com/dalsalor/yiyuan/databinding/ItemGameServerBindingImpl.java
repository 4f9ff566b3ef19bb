/*
 * Concrete subclass that only forwards the component and root to ItemGameServerBinding.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemGameServerBindingImpl extends ItemGameServerBinding {
  public ItemGameServerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
