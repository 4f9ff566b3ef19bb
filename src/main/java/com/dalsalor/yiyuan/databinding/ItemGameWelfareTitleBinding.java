/*
 * Adds nothing beyond LayoutRootBinding; the constructor only forwards the component and root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemGameWelfareTitleBinding extends LayoutRootBinding {
  protected ItemGameWelfareTitleBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
