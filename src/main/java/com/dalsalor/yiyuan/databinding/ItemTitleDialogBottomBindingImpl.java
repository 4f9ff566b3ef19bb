/*
 * Concrete binding that hands the component and root view to its parent, with no state.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemTitleDialogBottomBindingImpl extends ItemTitleDialogBottomBinding {
  public ItemTitleDialogBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
