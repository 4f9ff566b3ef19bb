/*
 * Adds nothing to LayoutRootBinding; the constructor only forwards the component and root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemNewGameSubCardBinding extends LayoutRootBinding {
  protected ItemNewGameSubCardBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
