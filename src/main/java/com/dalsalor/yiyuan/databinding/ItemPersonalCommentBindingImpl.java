/*
 * Concrete binding with no added logic; it hands the DataBindingComponent and root view to the
 * abstract parent.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemPersonalCommentBindingImpl extends ItemPersonalCommentBinding {
  public ItemPersonalCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
