/*
 * Adds nothing to LayoutRootBinding; the constructor just forwards the component and root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ActivityUserinfoBinding extends LayoutRootBinding {
  protected ActivityUserinfoBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
