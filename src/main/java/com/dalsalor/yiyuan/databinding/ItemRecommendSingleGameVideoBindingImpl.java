/*
 * Concrete subclass that passes the binding component and root view straight up, with no views or
 * state.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemRecommendSingleGameVideoBindingImpl extends ItemRecommendSingleGameVideoBinding {
  public ItemRecommendSingleGameVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
