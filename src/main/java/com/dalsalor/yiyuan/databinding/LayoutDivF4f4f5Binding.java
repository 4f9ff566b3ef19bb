/*
 * Holds nothing but the root, so each rebind runs an empty bindVariables.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class LayoutDivF4f4f5Binding extends LayoutRootBinding {
  protected LayoutDivF4f4f5Binding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
