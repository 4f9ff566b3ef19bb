/*
 * Concrete binding; its constructor hands the component and root straight to the parent.
 */
package com.dalsalor.yiyuan.databinding;

public class DialogProtocolUpdateBindingImpl extends DialogProtocolUpdateBinding {
  public DialogProtocolUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
