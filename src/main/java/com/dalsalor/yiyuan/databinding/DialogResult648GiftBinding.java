/*
 * Adds nothing to LayoutRootBinding; the constructor simply forwards the component and root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class DialogResult648GiftBinding extends LayoutRootBinding {
  protected DialogResult648GiftBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
