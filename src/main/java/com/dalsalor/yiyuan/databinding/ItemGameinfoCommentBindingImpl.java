/*
 * Concrete binding with no added logic; the component and root view go straight to its parent.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemGameinfoCommentBindingImpl extends ItemGameinfoCommentBinding {
  public ItemGameinfoCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
