/*
 * Concrete subclass that narrows the component type to DataBindingComponent and forwards both of
 * its arguments unchanged.
 */
package com.dalsalor.yiyuan.databinding;

public class ActMessageReplayBindingImpl extends ActMessageReplayBinding {
  public ActMessageReplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
