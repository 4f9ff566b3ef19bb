/*
 * Concrete subclass with no behaviour of its own; it forwards the DataBindingComponent and root
 * view upward.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemNimQuestionBindingImpl extends ItemNimQuestionBinding {
  public ItemNimQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
