/*
 * Concrete subclass whose constructor passes the component and root straight upward.
 */
package com.dalsalor.yiyuan.databinding;

public class DialogCommonTipKnowBindingImpl extends DialogCommonTipKnowBinding {
  public DialogCommonTipKnowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
