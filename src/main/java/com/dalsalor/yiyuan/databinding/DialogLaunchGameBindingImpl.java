/*
 * Concrete subclass whose constructor just hands the component and root to its parent.
 */
package com.dalsalor.yiyuan.databinding;

public class DialogLaunchGameBindingImpl extends DialogLaunchGameBinding {
  public DialogLaunchGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
