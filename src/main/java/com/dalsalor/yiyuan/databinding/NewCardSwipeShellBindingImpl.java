/*
 * Only passes component and root upward; every binding step comes from LayoutRootBinding.
 */
package com.dalsalor.yiyuan.databinding;

public class NewCardSwipeShellBindingImpl extends NewCardSwipeShellBinding {
  public NewCardSwipeShellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
