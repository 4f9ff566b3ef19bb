/*
 * Concrete subclass with no added logic; it forwards the DataBindingComponent and root view
 * upward.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemMemberTitleBindingImpl extends ItemMemberTitleBinding {
  public ItemMemberTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
