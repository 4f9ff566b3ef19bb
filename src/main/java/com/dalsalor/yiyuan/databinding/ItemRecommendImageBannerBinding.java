/*
 * Abstract binding with no fields of its own; the constructor hands component and root view to
 * LayoutRootBinding.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemRecommendImageBannerBinding extends LayoutRootBinding {
  protected ItemRecommendImageBannerBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
