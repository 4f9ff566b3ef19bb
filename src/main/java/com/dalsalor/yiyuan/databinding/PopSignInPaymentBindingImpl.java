/*
 * Concrete sign-in payment popup binding that hands the component and root to its base.
 */
package com.dalsalor.yiyuan.databinding;

public class PopSignInPaymentBindingImpl extends PopSignInPaymentBinding {
  public PopSignInPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
