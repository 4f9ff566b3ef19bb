/*
 * Exposes no child views or variables, so rebinding leaves the screen unchanged.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class LayoutGameRecommendMsgBinding extends LayoutRootBinding {
  protected LayoutGameRecommendMsgBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
