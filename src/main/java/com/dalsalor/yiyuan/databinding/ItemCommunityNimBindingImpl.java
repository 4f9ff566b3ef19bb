/*
 * Concrete form of ItemCommunityNimBinding that only forwards its constructor arguments to the
 * parent.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemCommunityNimBindingImpl extends ItemCommunityNimBinding {
  public ItemCommunityNimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
