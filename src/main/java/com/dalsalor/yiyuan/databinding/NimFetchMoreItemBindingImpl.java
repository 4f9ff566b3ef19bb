/*
 * Concrete subclass that narrows the component to DataBindingComponent and forwards both arguments
 * unchanged.
 */
package com.dalsalor.yiyuan.databinding;

public class NimFetchMoreItemBindingImpl extends NimFetchMoreItemBinding {
  public NimFetchMoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
