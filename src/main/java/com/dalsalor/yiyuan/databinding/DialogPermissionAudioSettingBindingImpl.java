/*
 * Concrete binding; its constructor hands the component and root view straight to the abstract
 * parent.
 */
package com.dalsalor.yiyuan.databinding;

public class DialogPermissionAudioSettingBindingImpl extends DialogPermissionAudioSettingBinding {
  public DialogPermissionAudioSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
