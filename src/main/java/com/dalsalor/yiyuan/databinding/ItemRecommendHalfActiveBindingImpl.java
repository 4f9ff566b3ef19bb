/*
 * Concrete binding with no child views or state; it passes the component and root view straight
 * up.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemRecommendHalfActiveBindingImpl extends ItemRecommendHalfActiveBinding {
  public ItemRecommendHalfActiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
