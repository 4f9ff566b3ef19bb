/*
 * Adds nothing to LayoutRootBinding; the constructor simply forwards the component and root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class DialogProtocolUpdateBinding extends LayoutRootBinding {
  protected DialogProtocolUpdateBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
