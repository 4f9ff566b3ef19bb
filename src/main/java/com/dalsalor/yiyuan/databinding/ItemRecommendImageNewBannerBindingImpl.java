/*
 * Concrete binding that passes component and root view straight to its parent, with no id mapping
 * or state.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemRecommendImageNewBannerBindingImpl extends ItemRecommendImageNewBannerBinding {
  public ItemRecommendImageNewBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
