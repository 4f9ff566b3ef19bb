/*
 * Concrete binding that hands the component and root view to its parent, with no state.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemShareNimGameInfoBindingImpl extends ItemShareNimGameInfoBinding {
  public ItemShareNimGameInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
