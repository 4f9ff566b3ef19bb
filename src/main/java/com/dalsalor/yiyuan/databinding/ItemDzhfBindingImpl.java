/*
 * Concrete subclass that only forwards the component and root to ItemDzhfBinding.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemDzhfBindingImpl extends ItemDzhfBinding {
  public ItemDzhfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
