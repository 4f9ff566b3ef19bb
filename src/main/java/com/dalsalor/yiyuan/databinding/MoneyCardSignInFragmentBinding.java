/*
 * Exposes neither child views nor variables, so a rebind changes nothing on screen.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class MoneyCardSignInFragmentBinding extends LayoutRootBinding {
  protected MoneyCardSignInFragmentBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
