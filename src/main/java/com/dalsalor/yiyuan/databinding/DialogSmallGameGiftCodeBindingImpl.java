/*
 * Concrete subclass that adds no state and passes the androidx DataBindingComponent and root view
 * to its abstract parent without change.
 */
package com.dalsalor.yiyuan.databinding;

public class DialogSmallGameGiftCodeBindingImpl extends DialogSmallGameGiftCodeBinding {
  public DialogSmallGameGiftCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
