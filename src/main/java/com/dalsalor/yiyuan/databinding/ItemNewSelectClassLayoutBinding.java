/*
 * Adds no fields to LayoutRootBinding; the constructor only forwards the binding component and
 * root view.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemNewSelectClassLayoutBinding extends LayoutRootBinding {
  protected ItemNewSelectClassLayoutBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
