/*
 * Concrete subclass that passes the DataBindingComponent and root view straight to its abstract
 * parent unchanged.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemPersonalFilesGroupBindingImpl extends ItemPersonalFilesGroupBinding {
  public ItemPersonalFilesGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
