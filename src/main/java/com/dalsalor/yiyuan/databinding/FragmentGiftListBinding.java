/*
 * Binding type that declares no views of its own and passes its component and root to
 * LayoutRootBinding.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class FragmentGiftListBinding extends LayoutRootBinding {
  protected FragmentGiftListBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
