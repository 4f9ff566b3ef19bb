/*
 * Concrete binding whose constructor just hands the component and root to its parent.
 */
package com.dalsalor.yiyuan.databinding;

public class DialogOpenRedPacketBindingImpl extends DialogOpenRedPacketBinding {
  public DialogOpenRedPacketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
