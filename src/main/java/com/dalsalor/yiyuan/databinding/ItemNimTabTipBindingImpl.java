/*
 * Concrete binding with no added logic; it hands the component and root view upward.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemNimTabTipBindingImpl extends ItemNimTabTipBinding {
  public ItemNimTabTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
