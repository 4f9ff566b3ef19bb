/*
 * Adds nothing to LayoutRootBinding; the constructor only forwards the component and root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemMyGameInfoBinding extends LayoutRootBinding {
  protected ItemMyGameInfoBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
