/*
 * Adds nothing to LayoutRootBinding; the constructor just forwards the component and root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class DialogRechargeGiftBinding extends LayoutRootBinding {
  protected DialogRechargeGiftBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
