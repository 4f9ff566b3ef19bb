/*
 * Concrete binding; its constructor hands the component and root to its parent.
 */
package com.dalsalor.yiyuan.databinding;

public class DialogCommonAlertBindingImpl extends DialogCommonAlertBinding {
  public DialogCommonAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
