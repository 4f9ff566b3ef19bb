/*
 * Abstract binding with no fields of its own; its constructor forwards the component and root to
 * LayoutRootBinding.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemRecommendSingleGameVideoBinding extends LayoutRootBinding {
  protected ItemRecommendSingleGameVideoBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
