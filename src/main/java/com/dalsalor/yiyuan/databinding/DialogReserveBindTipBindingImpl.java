/*
 * Concrete binding whose constructor just passes the component and root to its parent.
 */
package com.dalsalor.yiyuan.databinding;

public class DialogReserveBindTipBindingImpl extends DialogReserveBindTipBinding {
  public DialogReserveBindTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
