/*
 * Adds no fields to LayoutRootBinding; the constructor only forwards the component and root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemMuteTimeBinding extends LayoutRootBinding {
  protected ItemMuteTimeBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
