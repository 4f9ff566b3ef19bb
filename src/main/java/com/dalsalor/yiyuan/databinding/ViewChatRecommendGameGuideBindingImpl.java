/*
 * Concrete chat recommend-game guide binding that hands the component and root straight to its
 * base.
 */
package com.dalsalor.yiyuan.databinding;

public class ViewChatRecommendGameGuideBindingImpl extends ViewChatRecommendGameGuideBinding {
  public ViewChatRecommendGameGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
