/*
 * Base binding for the chat question guide, keeping only its root view.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ViewChatQuestionGuideBinding extends LayoutRootBinding {
  protected ViewChatQuestionGuideBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
