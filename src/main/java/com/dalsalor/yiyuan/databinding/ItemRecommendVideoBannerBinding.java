/*
 * Abstract binding with no fields; its constructor only hands the component and root view to
 * LayoutRootBinding.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemRecommendVideoBannerBinding extends LayoutRootBinding {
  protected ItemRecommendVideoBannerBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
