/*
 * Concrete binding that passes component and root view to its parent, with no child views or
 * state.
 */
package com.dalsalor.yiyuan.databinding;

public class LayoutBehaviorManagerBindingImpl extends LayoutBehaviorManagerBinding {
  public LayoutBehaviorManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
