/*
 * Concrete binding that hands the component and root view to its parent, nothing more.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemRelateGameBindingImpl extends ItemRelateGameBinding {
  public ItemRelateGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
