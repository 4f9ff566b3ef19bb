/*
 * Concrete subclass whose constructor hands the DataBindingComponent and root view to the parent
 * as is.
 */
package com.dalsalor.yiyuan.databinding;

public class NimItemOperatorBindingImpl extends NimItemOperatorBinding {
  public NimItemOperatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
