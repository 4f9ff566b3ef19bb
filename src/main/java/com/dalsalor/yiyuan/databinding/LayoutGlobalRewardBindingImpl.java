/*
 * Concrete subclass with no views mapped by id, so its constructor looks nothing up.
 */
package com.dalsalor.yiyuan.databinding;

public class LayoutGlobalRewardBindingImpl extends LayoutGlobalRewardBinding {
  public LayoutGlobalRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
