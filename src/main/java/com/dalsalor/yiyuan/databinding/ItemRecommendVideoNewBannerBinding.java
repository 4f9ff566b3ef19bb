/*
 * Abstract binding holding no views; its constructor passes the component and root view up to
 * LayoutRootBinding.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemRecommendVideoNewBannerBinding extends LayoutRootBinding {
  protected ItemRecommendVideoNewBannerBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
