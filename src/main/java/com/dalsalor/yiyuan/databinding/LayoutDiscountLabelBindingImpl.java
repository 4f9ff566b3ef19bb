/*
 * Concrete binding that passes component and root view to its parent, adding no views or state.
 */
package com.dalsalor.yiyuan.databinding;

public class LayoutDiscountLabelBindingImpl extends LayoutDiscountLabelBinding {
  public LayoutDiscountLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
