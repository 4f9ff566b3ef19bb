/*
 * Concrete subclass that passes the component and root view straight to its parent.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemImgBindingImpl extends ItemImgBinding {
  public ItemImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
