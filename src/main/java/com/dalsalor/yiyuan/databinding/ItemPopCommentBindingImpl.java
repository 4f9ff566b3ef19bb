/*
 * Concrete binding with no added logic; it forwards the component and root view to its parent.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemPopCommentBindingImpl extends ItemPopCommentBinding {
  public ItemPopCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
