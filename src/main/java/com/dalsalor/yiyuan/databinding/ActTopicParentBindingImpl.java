/*
 * Concrete subclass that narrows the component type to DataBindingComponent and forwards both
 * arguments unchanged.
 */
package com.dalsalor.yiyuan.databinding;

public class ActTopicParentBindingImpl extends ActTopicParentBinding {
  public ActTopicParentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
