/*
 * Adds no fields to LayoutRootBinding; the constructor only forwards the component and root view.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemPersonalCommentBinding extends LayoutRootBinding {
  protected ItemPersonalCommentBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
