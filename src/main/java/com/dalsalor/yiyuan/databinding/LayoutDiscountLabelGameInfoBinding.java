/*
 * Abstract binding with no fields; its constructor only passes the component and root view to
 * LayoutRootBinding.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class LayoutDiscountLabelGameInfoBinding extends LayoutRootBinding {
  protected LayoutDiscountLabelGameInfoBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
