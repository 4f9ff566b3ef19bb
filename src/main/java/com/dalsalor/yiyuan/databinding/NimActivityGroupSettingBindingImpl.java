/*
 * Concrete subclass whose public constructor narrows the component type to DataBindingComponent
 * and forwards both arguments.
 */
package com.dalsalor.yiyuan.databinding;

public class NimActivityGroupSettingBindingImpl extends NimActivityGroupSettingBinding {
  public NimActivityGroupSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
