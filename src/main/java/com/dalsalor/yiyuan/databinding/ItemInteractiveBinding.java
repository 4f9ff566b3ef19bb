/*
 * Adds no fields to LayoutRootBinding; the constructor only forwards the component and root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemInteractiveBinding extends LayoutRootBinding {
  protected ItemInteractiveBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
