/*
 * Concrete binding that only hands the component and root view to its parent, adding no views or
 * variables.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemRecommendSingleGameBindingImpl extends ItemRecommendSingleGameBinding {
  public ItemRecommendSingleGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
