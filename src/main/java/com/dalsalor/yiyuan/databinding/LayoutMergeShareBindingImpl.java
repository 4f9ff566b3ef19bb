/*
 * Concrete subclass that forwards its arguments and queues no bind of its own.
 */
package com.dalsalor.yiyuan.databinding;

public class LayoutMergeShareBindingImpl extends LayoutMergeShareBinding {
  public LayoutMergeShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
