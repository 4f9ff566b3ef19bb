/*
 * Creates the root-only binding by passing the component and root straight to LayoutRootBinding.
 */
package com.dalsalor.yiyuan.databinding;

public class LayoutGameRecommendMsgBindingImpl extends LayoutGameRecommendMsgBinding {
  public LayoutGameRecommendMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
