/*
 * Declares no views or variables, and its constructor only forwards both arguments to
 * LayoutRootBinding.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ActivityMessageOfficialBinding extends LayoutRootBinding {
  protected ActivityMessageOfficialBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
