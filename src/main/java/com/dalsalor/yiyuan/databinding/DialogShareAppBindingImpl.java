/*
 * Concrete subclass that adds no state and forwards the DataBindingComponent and root view to its
 * parent.
 */
package com.dalsalor.yiyuan.databinding;

public class DialogShareAppBindingImpl extends DialogShareAppBinding {
  public DialogShareAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
