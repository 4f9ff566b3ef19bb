/*
 * Concrete subclass that only forwards the component and root to ItemArticleImgBinding.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemArticleImgBindingImpl extends ItemArticleImgBinding {
  public ItemArticleImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
