/*
 * Abstract binding with no fields of its own; the constructor forwards component and root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemRecommendGameBinding extends LayoutRootBinding {
  protected ItemRecommendGameBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
