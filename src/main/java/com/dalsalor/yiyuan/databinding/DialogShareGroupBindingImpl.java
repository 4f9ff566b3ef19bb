/*
 * Concrete subclass that adds no state and passes the androidx DataBindingComponent and root view
 * to its abstract parent unchanged.
 */
package com.dalsalor.yiyuan.databinding;

public class DialogShareGroupBindingImpl extends DialogShareGroupBinding {
  public DialogShareGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
