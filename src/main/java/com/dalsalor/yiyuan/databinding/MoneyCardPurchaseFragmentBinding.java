/*
 * Holds only the root, and no setter here calls invalidateAll.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class MoneyCardPurchaseFragmentBinding extends LayoutRootBinding {
  protected MoneyCardPurchaseFragmentBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
