/*
 * Concrete subclass with no behaviour of its own; it passes the DataBindingComponent and root view
 * upward.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemPersonalTagBindingImpl extends ItemPersonalTagBinding {
  public ItemPersonalTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
