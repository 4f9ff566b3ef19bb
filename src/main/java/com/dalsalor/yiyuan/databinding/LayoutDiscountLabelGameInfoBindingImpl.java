/*
 * Concrete subclass that forwards the binding component and root view to its parent, adding no
 * views or variables.
 */
package com.dalsalor.yiyuan.databinding;

public class LayoutDiscountLabelGameInfoBindingImpl extends LayoutDiscountLabelGameInfoBinding {
  public LayoutDiscountLabelGameInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
