/*
 * Adds nothing beyond LayoutRootBinding; the constructor only forwards the component and root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemNimActiveMemberBinding extends LayoutRootBinding {
  protected ItemNimActiveMemberBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
