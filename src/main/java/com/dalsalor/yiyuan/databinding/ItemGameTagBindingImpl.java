/*
 * Concrete subclass that only forwards the component and root to ItemGameTagBinding.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemGameTagBindingImpl extends ItemGameTagBinding {
  public ItemGameTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
