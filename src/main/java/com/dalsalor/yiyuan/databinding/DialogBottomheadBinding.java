/*
 * Adds nothing to LayoutRootBinding; the constructor simply forwards the component and root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class DialogBottomheadBinding extends LayoutRootBinding {
  protected DialogBottomheadBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
