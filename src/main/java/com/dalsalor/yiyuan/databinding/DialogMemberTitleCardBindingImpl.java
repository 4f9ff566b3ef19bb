/*
 * Concrete binding whose constructor only hands the component and root to its parent.
 */
package com.dalsalor.yiyuan.databinding;

public class DialogMemberTitleCardBindingImpl extends DialogMemberTitleCardBinding {
  public DialogMemberTitleCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
