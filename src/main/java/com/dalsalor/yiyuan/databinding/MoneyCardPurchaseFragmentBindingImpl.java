/*
 * Forwards component and root unchanged; there are no views mapped by id and no includes.
 */
package com.dalsalor.yiyuan.databinding;

public class MoneyCardPurchaseFragmentBindingImpl extends MoneyCardPurchaseFragmentBinding {
  public MoneyCardPurchaseFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
