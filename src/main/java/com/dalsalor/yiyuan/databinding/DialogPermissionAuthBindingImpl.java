/*
 * Concrete subclass; its constructor passes the component and root unchanged to the parent.
 */
package com.dalsalor.yiyuan.databinding;

public class DialogPermissionAuthBindingImpl extends DialogPermissionAuthBinding {
  public DialogPermissionAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
