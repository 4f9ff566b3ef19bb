/*
 * Concrete setting member item binding that hands the component and root to its base.
 */
package com.dalsalor.yiyuan.databinding;

public class NimSettingMemberItemBindingImpl extends NimSettingMemberItemBinding {
  public NimSettingMemberItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
