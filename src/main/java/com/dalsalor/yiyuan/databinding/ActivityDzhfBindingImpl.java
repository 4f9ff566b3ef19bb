/*
 * Concrete subclass that narrows the component type to DataBindingComponent and forwards both
 * arguments unchanged.
 */
package com.dalsalor.yiyuan.databinding;

public class ActivityDzhfBindingImpl extends ActivityDzhfBinding {
  public ActivityDzhfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
