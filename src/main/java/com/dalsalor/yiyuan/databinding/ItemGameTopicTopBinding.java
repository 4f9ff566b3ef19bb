/*
 * Adds nothing to LayoutRootBinding; the constructor only forwards the component and root view.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemGameTopicTopBinding extends LayoutRootBinding {
  protected ItemGameTopicTopBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
