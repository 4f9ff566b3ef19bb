/*
 * Concrete subclass that narrows the component type to DataBindingComponent and forwards both of
 * its arguments unchanged.
 */
package com.dalsalor.yiyuan.databinding;

public class ActivityNewOpenSerBindingImpl extends ActivityNewOpenSerBinding {
  public ActivityNewOpenSerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
