/*
 * Concrete subclass passing the binding component and root view straight to its parent.
 */
package com.dalsalor.yiyuan.databinding;

public class NimGoneItemBindingImpl extends NimGoneItemBinding {
  public NimGoneItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
