/*
 * Concrete binding; its constructor forwards the component and root view unchanged to the abstract
 * parent.
 */
package com.dalsalor.yiyuan.databinding;

public class DialogOpenPermissionTipBindingImpl extends DialogOpenPermissionTipBinding {
  public DialogOpenPermissionTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
