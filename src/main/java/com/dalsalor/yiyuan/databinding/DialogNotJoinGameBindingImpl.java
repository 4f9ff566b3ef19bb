/*
 * Concrete binding; its constructor passes the component and root straight to the parent.
 */
package com.dalsalor.yiyuan.databinding;

public class DialogNotJoinGameBindingImpl extends DialogNotJoinGameBinding {
  public DialogNotJoinGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
