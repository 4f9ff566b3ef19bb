/*
 * Declares no views of its own; the constructor only passes the component and root upward.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class DialogPermissionAudioSettingBinding extends LayoutRootBinding {
  protected DialogPermissionAudioSettingBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
