/*
 * Adds nothing beyond LayoutRootBinding; the constructor only forwards the component and root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemOpenServiceGameBinding extends LayoutRootBinding {
  protected ItemOpenServiceGameBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
