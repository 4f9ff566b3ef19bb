/*
 * Concrete binding; its constructor passes the component and root straight to the parent.
 */
package com.dalsalor.yiyuan.databinding;

public class ActivityUserinfoBindingImpl extends ActivityUserinfoBinding {
  public ActivityUserinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
