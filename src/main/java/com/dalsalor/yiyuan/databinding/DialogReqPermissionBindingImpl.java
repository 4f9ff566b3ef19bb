/*
 * Concrete binding; its constructor hands the component and root straight to the parent.
 */
package com.dalsalor.yiyuan.databinding;

public class DialogReqPermissionBindingImpl extends DialogReqPermissionBinding {
  public DialogReqPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
