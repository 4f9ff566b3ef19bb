/*
 * Root-only binding with no views, variables or includes beyond LayoutRootBinding's root tag.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class NewCardSwipeShellBinding extends LayoutRootBinding {
  protected NewCardSwipeShellBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
