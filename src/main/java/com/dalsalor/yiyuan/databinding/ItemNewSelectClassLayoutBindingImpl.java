/*
 * Concrete binding with no added logic; it passes the DataBindingComponent and root view straight
 * to its abstract parent.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemNewSelectClassLayoutBindingImpl extends ItemNewSelectClassLayoutBinding {
  public ItemNewSelectClassLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
