/*
 * Instantiable subclass adding no views; a null root fails when LayoutRootBinding clears its tag.
 */
package com.dalsalor.yiyuan.databinding;

public class LayoutDivF4f4f5BindingImpl extends LayoutDivF4f4f5Binding {
  public LayoutDivF4f4f5BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
