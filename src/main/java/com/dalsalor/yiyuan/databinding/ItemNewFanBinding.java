/*
 * Adds no fields to LayoutRootBinding; it only forwards the component and root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemNewFanBinding extends LayoutRootBinding {
  protected ItemNewFanBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
