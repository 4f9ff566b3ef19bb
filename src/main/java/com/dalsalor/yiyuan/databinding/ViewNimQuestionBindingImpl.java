/*
 * Concrete question view binding that hands the component and root to its base.
 */
package com.dalsalor.yiyuan.databinding;

public class ViewNimQuestionBindingImpl extends ViewNimQuestionBinding {
  public ViewNimQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
