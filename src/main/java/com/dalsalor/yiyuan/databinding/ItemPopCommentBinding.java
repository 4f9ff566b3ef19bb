/*
 * Adds no fields to LayoutRootBinding; the constructor only forwards the component and root view.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemPopCommentBinding extends LayoutRootBinding {
  protected ItemPopCommentBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
