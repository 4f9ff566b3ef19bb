/*
 * Concrete subclass whose constructor passes the component and root unchanged to its parent.
 */
package com.dalsalor.yiyuan.databinding;

public class DialogRechargeGiftBindingImpl extends DialogRechargeGiftBinding {
  public DialogRechargeGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
