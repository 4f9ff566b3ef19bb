/*
 * Concrete subclass that only hands the DataBindingComponent and root view to the abstract
 * binding.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemGameinfoReplayBindingImpl extends ItemGameinfoReplayBinding {
  public ItemGameinfoReplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
