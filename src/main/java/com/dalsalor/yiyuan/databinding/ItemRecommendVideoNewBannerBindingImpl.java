/*
 * Concrete subclass that hands component and root view to the abstract parent, with no id map or
 * state.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemRecommendVideoNewBannerBindingImpl extends ItemRecommendVideoNewBannerBinding {
  public ItemRecommendVideoNewBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
