/*
 * Concrete subclass that forwards the binding component and root view to its parent, adding no
 * views or variables.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemRecommendImageBannerBindingImpl extends ItemRecommendImageBannerBinding {
  public ItemRecommendImageBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
