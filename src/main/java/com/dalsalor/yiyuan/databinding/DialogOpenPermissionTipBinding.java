/*
 * Adds no views or variables; construction simply passes the component and root to
 * LayoutRootBinding.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class DialogOpenPermissionTipBinding extends LayoutRootBinding {
  protected DialogOpenPermissionTipBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
