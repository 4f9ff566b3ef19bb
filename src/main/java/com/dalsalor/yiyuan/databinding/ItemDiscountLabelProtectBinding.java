/*
 * Declares no view fields or bindable variables; it only passes the component and root upward.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemDiscountLabelProtectBinding extends LayoutRootBinding {
  protected ItemDiscountLabelProtectBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
