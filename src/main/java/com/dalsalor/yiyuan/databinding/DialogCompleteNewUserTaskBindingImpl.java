/*
 * Concrete binding; its constructor only forwards the component and root view to its parent.
 */
package com.dalsalor.yiyuan.databinding;

public class DialogCompleteNewUserTaskBindingImpl extends DialogCompleteNewUserTaskBinding {
  public DialogCompleteNewUserTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
