/*
 * Concrete subclass that passes component and root view straight up, adding no child views or
 * variables.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemTitleLevelEntranceBindingImpl extends ItemTitleLevelEntranceBinding {
  public ItemTitleLevelEntranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
