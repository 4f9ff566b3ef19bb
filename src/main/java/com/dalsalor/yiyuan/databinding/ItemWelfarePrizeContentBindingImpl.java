/*
 * Concrete binding that hands the component and root view to its parent, with no child views or
 * variables.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemWelfarePrizeContentBindingImpl extends ItemWelfarePrizeContentBinding {
  public ItemWelfarePrizeContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
