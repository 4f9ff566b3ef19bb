/*
 * Abstract binding holding no views; its constructor only forwards the component and root view to
 * LayoutRootBinding.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemRecommendImageNewBannerBinding extends LayoutRootBinding {
  protected ItemRecommendImageNewBannerBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
