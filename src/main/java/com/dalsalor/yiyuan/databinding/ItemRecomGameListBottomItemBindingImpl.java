/*
 * Concrete binding that passes the component and root view straight to its abstract parent, with
 * no views of its own.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemRecomGameListBottomItemBindingImpl extends ItemRecomGameListBottomItemBinding {
  public ItemRecomGameListBottomItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
