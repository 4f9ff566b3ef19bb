/*
 * Concrete binding with no added logic; it hands the DataBindingComponent and root view to its
 * parent.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemOneGameAllVideoBindingImpl extends ItemOneGameAllVideoBinding {
  public ItemOneGameAllVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
