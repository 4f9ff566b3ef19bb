/*
 * Concrete form of ItemArticleCommentImgBinding that only forwards its constructor arguments to
 * the parent.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemArticleCommentImgBindingImpl extends ItemArticleCommentImgBinding {
  public ItemArticleCommentImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
