/*
 * Concrete binding that only forwards the component and root view to its parent class, with no
 * mapping.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemRecommendGameBindingImpl extends ItemRecommendGameBinding {
  public ItemRecommendGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
