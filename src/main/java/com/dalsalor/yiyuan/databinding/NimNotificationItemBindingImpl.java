/*
 * Concrete notification item binding that hands the component and root to its base.
 */
package com.dalsalor.yiyuan.databinding;

public class NimNotificationItemBindingImpl extends NimNotificationItemBinding {
  public NimNotificationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
