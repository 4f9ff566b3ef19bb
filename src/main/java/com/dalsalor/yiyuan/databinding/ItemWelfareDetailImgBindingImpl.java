/*
 * Concrete subclass that passes component and root view to its parent, adding no views.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemWelfareDetailImgBindingImpl extends ItemWelfareDetailImgBinding {
  public ItemWelfareDetailImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
