/*
 * Concrete subclass with no behaviour of its own; it forwards the DataBindingComponent and root
 * view upward.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemPersonalArticleBindingImpl extends ItemPersonalArticleBinding {
  public ItemPersonalArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
