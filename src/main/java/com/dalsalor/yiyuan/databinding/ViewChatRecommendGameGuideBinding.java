/*
 * Base binding for the chat recommend-game guide, keeping only its root view.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ViewChatRecommendGameGuideBinding extends LayoutRootBinding {
  protected ViewChatRecommendGameGuideBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
