/*
 * Concrete binding; its constructor passes the component and root unchanged to the parent.
 */
package com.dalsalor.yiyuan.databinding;

public class DialogLogoutConfirmBindingImpl extends DialogLogoutConfirmBinding {
  public DialogLogoutConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
