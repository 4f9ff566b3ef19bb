/*
 * Concrete subclass that hands the DataBindingComponent and root straight to its abstract parent.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemGameTopicTopBindingImpl extends ItemGameTopicTopBinding {
  public ItemGameTopicTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
