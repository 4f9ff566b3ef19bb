/*
 * Adds nothing beyond LayoutRootBinding; the constructor only forwards the component and root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemHomeExpressBinding extends LayoutRootBinding {
  protected ItemHomeExpressBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
