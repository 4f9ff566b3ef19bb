/*
 * Concrete root-only binding; after construction hasPendingBindings is false until invalidateAll
 * is called.
 */
package com.dalsalor.yiyuan.databinding;

public class MoneyCardSignInFragmentBindingImpl extends MoneyCardSignInFragmentBinding {
  public MoneyCardSignInFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
