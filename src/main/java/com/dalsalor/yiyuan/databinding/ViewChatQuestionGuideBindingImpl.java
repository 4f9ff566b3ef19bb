/*
 * Concrete chat question guide binding that hands the component and root to its base.
 */
package com.dalsalor.yiyuan.databinding;

public class ViewChatQuestionGuideBindingImpl extends ViewChatQuestionGuideBinding {
  public ViewChatQuestionGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
