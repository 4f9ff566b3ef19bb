/*
 * Concrete subclass whose constructor hands the component and root to its parent.
 */
package com.dalsalor.yiyuan.databinding;

public class DialogOneKeyAuthBindingImpl extends DialogOneKeyAuthBinding {
  public DialogOneKeyAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
