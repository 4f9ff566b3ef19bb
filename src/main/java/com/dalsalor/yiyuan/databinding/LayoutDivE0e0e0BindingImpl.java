/*
 * Concrete form of the root-only binding; its constructor just forwards the component and root.
 */
package com.dalsalor.yiyuan.databinding;

public class LayoutDivE0e0e0BindingImpl extends LayoutDivE0e0e0Binding {
  public LayoutDivE0e0e0BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
