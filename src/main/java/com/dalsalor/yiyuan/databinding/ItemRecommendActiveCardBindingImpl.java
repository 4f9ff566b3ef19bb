/*
 * Concrete subclass that hands the binding component and root view to its abstract parent, adding
 * no views or state.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemRecommendActiveCardBindingImpl extends ItemRecommendActiveCardBinding {
  public ItemRecommendActiveCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
