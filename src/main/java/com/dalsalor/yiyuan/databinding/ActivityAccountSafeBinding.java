/*
 * Declares no views or variables, and its constructor forwards both arguments to
 * LayoutRootBinding.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ActivityAccountSafeBinding extends LayoutRootBinding {
  protected ActivityAccountSafeBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
