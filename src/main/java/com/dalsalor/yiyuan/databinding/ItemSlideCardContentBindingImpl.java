/*
 * Concrete subclass that passes component and root view to its parent, adding no views.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemSlideCardContentBindingImpl extends ItemSlideCardContentBinding {
  public ItemSlideCardContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
