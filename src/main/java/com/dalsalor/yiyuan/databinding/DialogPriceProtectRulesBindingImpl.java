/*
 * Concrete binding whose constructor only passes the component and root view straight to its
 * abstract parent.
 */
package com.dalsalor.yiyuan.databinding;

public class DialogPriceProtectRulesBindingImpl extends DialogPriceProtectRulesBinding {
  public DialogPriceProtectRulesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
