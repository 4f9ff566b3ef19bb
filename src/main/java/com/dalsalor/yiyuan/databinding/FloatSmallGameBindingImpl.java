/*
 * Concrete subclass that adds no state and forwards the DataBindingComponent and root view to its
 * parent.
 */
package com.dalsalor.yiyuan.databinding;

public class FloatSmallGameBindingImpl extends FloatSmallGameBinding {
  public FloatSmallGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
