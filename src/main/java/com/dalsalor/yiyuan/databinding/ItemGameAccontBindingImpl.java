/*
 * Concrete subclass that only forwards the component and root to ItemGameAccontBinding.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemGameAccontBindingImpl extends ItemGameAccontBinding {
  public ItemGameAccontBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
