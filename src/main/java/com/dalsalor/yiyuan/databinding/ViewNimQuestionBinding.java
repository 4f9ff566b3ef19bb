/*
 * Base binding for the question view, keeping only its root view.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ViewNimQuestionBinding extends LayoutRootBinding {
  protected ViewNimQuestionBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
