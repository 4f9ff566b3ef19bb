/*
 * Concrete binding; the constructor forwards the component and root to its parent.
 */
package com.dalsalor.yiyuan.databinding;

public class DialogQuestionBindingImpl extends DialogQuestionBinding {
  public DialogQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
