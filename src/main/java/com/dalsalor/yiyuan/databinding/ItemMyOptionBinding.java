/*
 * Adds nothing beyond LayoutRootBinding; the constructor only forwards the component and root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemMyOptionBinding extends LayoutRootBinding {
  protected ItemMyOptionBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
