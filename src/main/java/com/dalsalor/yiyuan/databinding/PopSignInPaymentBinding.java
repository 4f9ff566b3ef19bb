/*
 * Base binding for the sign-in payment popup, keeping only its root view.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class PopSignInPaymentBinding extends LayoutRootBinding {
  protected PopSignInPaymentBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
