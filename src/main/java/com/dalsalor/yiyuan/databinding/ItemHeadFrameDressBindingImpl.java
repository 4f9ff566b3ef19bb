/*
 * Concrete subclass with no behaviour of its own; it forwards the DataBindingComponent and root
 * view upward.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemHeadFrameDressBindingImpl extends ItemHeadFrameDressBinding {
  public ItemHeadFrameDressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
