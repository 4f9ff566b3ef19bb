/*
 * Base binding for the setting member item, keeping only its root view.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class NimSettingMemberItemBinding extends LayoutRootBinding {
  protected NimSettingMemberItemBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
