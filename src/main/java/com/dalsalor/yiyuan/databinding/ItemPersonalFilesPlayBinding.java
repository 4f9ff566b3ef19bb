/*
 * Adds nothing to LayoutRootBinding; the constructor only forwards the component and root view.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemPersonalFilesPlayBinding extends LayoutRootBinding {
  protected ItemPersonalFilesPlayBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
