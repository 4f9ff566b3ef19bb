/*
 * Concrete subclass that narrows the component type to DataBindingComponent and forwards it, with
 * the root view, unchanged.
 */
package com.dalsalor.yiyuan.databinding;

public class ActivityPersonalCenterBindingImpl extends ActivityPersonalCenterBinding {
  public ActivityPersonalCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
