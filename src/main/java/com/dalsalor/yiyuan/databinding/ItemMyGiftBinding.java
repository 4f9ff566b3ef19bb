/*
 * Adds no fields to LayoutRootBinding; it only forwards the component and root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemMyGiftBinding extends LayoutRootBinding {
  protected ItemMyGiftBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
