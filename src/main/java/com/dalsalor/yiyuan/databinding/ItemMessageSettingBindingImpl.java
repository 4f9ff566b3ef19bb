/*
 * Concrete subclass with no added logic; the DataBindingComponent and root view go to its parent.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemMessageSettingBindingImpl extends ItemMessageSettingBinding {
  public ItemMessageSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
