/*
 * Abstract binding with no fields; its constructor only passes the component and root view up to
 * LayoutRootBinding.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemRecommendActiveCardBinding extends LayoutRootBinding {
  protected ItemRecommendActiveCardBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
