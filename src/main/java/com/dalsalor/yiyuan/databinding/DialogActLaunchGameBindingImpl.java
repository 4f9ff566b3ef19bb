/*
 * Concrete subclass whose constructor just hands the component and root to its parent.
 */
package com.dalsalor.yiyuan.databinding;

public class DialogActLaunchGameBindingImpl extends DialogActLaunchGameBinding {
  public DialogActLaunchGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
