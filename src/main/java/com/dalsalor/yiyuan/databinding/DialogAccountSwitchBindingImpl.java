/*
 * Concrete binding; construction passes the component and root unchanged to the parent.
 */
package com.dalsalor.yiyuan.databinding;

public class DialogAccountSwitchBindingImpl extends DialogAccountSwitchBinding {
  public DialogAccountSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
