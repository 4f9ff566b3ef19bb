/*
 * Binding type that declares no views of its own and passes its component and root to
 * LayoutRootBinding.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class GameinfoCommentBinding extends LayoutRootBinding {
  protected GameinfoCommentBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
