/*
 * Concrete binding with no fields or overrides; it hands the DataBindingComponent and root view to
 * its parent.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemPersonalFilesPlayBindingImpl extends ItemPersonalFilesPlayBinding {
  public ItemPersonalFilesPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
