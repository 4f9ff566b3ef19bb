/*
 * Abstract binding with no fields; its constructor passes the component and root view up to
 * LayoutRootBinding.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemRecommendSingleGameBinding extends LayoutRootBinding {
  protected ItemRecommendSingleGameBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
