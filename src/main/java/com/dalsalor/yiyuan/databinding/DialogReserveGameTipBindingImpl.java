/*
 * Concrete binding; its constructor forwards the component and root unchanged to the parent.
 */
package com.dalsalor.yiyuan.databinding;

public class DialogReserveGameTipBindingImpl extends DialogReserveGameTipBinding {
  public DialogReserveGameTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
