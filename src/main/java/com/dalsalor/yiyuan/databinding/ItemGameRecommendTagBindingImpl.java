/*
 * Concrete form of ItemGameRecommendTagBinding that only forwards its constructor arguments to the
 * parent.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemGameRecommendTagBindingImpl extends ItemGameRecommendTagBinding {
  public ItemGameRecommendTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
