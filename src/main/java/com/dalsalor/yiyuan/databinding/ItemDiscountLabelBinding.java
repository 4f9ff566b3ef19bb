/*
 * Declares no views or variables; it only forwards the component and root upward.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemDiscountLabelBinding extends LayoutRootBinding {
  protected ItemDiscountLabelBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
