/*
 * Binds no views or variables; LayoutRootBinding keeps the root and tags it.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class LayoutDivE0e0e0Binding extends LayoutRootBinding {
  protected LayoutDivE0e0e0Binding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
