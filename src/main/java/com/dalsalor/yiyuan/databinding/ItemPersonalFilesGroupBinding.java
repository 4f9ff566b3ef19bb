/*
 * Declares no views or variables; the constructor just forwards the binding component and root
 * view.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemPersonalFilesGroupBinding extends LayoutRootBinding {
  protected ItemPersonalFilesGroupBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
