/*
 * Creates the root-only binding; LayoutRootBinding clears the root's tag, then stores this binding
 * there.
 */
package com.dalsalor.yiyuan.databinding;

public class MoneyCardMainActivityBindingImpl extends MoneyCardMainActivityBinding {
  public MoneyCardMainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
