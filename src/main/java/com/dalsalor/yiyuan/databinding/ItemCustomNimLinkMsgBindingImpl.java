/*
 * Concrete form of ItemCustomNimLinkMsgBinding that only forwards its constructor arguments to the
 * parent.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemCustomNimLinkMsgBindingImpl extends ItemCustomNimLinkMsgBinding {
  public ItemCustomNimLinkMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
