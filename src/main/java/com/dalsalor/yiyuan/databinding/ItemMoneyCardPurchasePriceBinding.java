/*
 * Adds nothing beyond LayoutRootBinding; the constructor only forwards the binding component and
 * root view.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemMoneyCardPurchasePriceBinding extends LayoutRootBinding {
  protected ItemMoneyCardPurchasePriceBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
