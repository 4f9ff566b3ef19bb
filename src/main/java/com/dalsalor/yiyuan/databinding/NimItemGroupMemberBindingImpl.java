/*
 * Concrete subclass whose constructor narrows the component type and passes both arguments to the
 * parent.
 */
package com.dalsalor.yiyuan.databinding;

public class NimItemGroupMemberBindingImpl extends NimItemGroupMemberBinding {
  public NimItemGroupMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
