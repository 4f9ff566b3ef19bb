/*
 * Concrete subclass whose constructor hands the component and root straight to its parent.
 */
package com.dalsalor.yiyuan.databinding;

public class DialogResult648GiftBindingImpl extends DialogResult648GiftBinding {
  public DialogResult648GiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
