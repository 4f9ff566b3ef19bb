/*
 * Concrete binding with no behaviour of its own; it passes the component and root view up
 * unchanged.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemGameTopicHeaderBindingImpl extends ItemGameTopicHeaderBinding {
  public ItemGameTopicHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
