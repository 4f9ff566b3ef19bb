/*
 * Concrete subclass that passes the DataBindingComponent and root to its parent.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemOfficialBindingImpl extends ItemOfficialBinding {
  public ItemOfficialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
