/*
 * Concrete subclass that hands its binding component and root view to the parent unchanged.
 */
package com.dalsalor.yiyuan.databinding;

public class NimItemGroupBindingImpl extends NimItemGroupBinding {
  public NimItemGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
