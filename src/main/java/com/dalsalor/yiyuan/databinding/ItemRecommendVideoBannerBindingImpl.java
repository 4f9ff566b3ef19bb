/*
 * Concrete binding that forwards the component and root view to its parent, adding no child views
 * or variables.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemRecommendVideoBannerBindingImpl extends ItemRecommendVideoBannerBinding {
  public ItemRecommendVideoBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
