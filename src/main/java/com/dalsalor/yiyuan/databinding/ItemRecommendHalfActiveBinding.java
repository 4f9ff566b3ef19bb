/*
 * Abstract binding with no fields; its constructor just passes the component and root view to
 * LayoutRootBinding.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemRecommendHalfActiveBinding extends LayoutRootBinding {
  protected ItemRecommendHalfActiveBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
