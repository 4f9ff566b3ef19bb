/*
 * Concrete form of ItemCommentAddImgBinding that only forwards its constructor arguments to the
 * parent.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemCommentAddImgBindingImpl extends ItemCommentAddImgBinding {
  public ItemCommentAddImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
