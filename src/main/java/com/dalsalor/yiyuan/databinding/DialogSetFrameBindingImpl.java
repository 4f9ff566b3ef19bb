/*
 * Concrete subclass that adds no state and forwards the DataBindingComponent and root view to its
 * parent.
 */
package com.dalsalor.yiyuan.databinding;

public class DialogSetFrameBindingImpl extends DialogSetFrameBinding {
  public DialogSetFrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
