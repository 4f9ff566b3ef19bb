/*
 * Adds nothing to LayoutRootBinding; the constructor simply forwards the component and root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class DialogLogoutConfirmBinding extends LayoutRootBinding {
  protected DialogLogoutConfirmBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
