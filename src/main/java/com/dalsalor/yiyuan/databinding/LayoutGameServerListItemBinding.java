/*
 * Keeps just the root; with no includes, hasPendingBindings depends only on the dirty flag.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class LayoutGameServerListItemBinding extends LayoutRootBinding {
  protected LayoutGameServerListItemBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
