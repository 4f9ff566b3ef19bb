/*
 * Concrete form of ItemGameCommentImgBinding that only forwards its constructor arguments to the
 * parent.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemGameCommentImgBindingImpl extends ItemGameCommentImgBinding {
  public ItemGameCommentImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
