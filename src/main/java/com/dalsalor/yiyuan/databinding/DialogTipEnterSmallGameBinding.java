/*
 * Binding type that declares no views of its own and only passes its component and root to
 * LayoutRootBinding.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class DialogTipEnterSmallGameBinding extends LayoutRootBinding {
  protected DialogTipEnterSmallGameBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
