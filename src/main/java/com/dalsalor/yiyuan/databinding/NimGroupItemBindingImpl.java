/*
 * Concrete subclass that forwards the DataBindingComponent and root view unchanged to the parent.
 */
package com.dalsalor.yiyuan.databinding;

public class NimGroupItemBindingImpl extends NimGroupItemBinding {
  public NimGroupItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
