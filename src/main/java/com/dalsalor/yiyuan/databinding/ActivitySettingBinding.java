/*
 * Declares no views or variables, and its constructor forwards both arguments to
 * LayoutRootBinding.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ActivitySettingBinding extends LayoutRootBinding {
  protected ActivitySettingBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
