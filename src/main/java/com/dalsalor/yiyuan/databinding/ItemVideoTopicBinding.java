/*
 * Abstract binding with no fields; its constructor only forwards component and root view.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemVideoTopicBinding extends LayoutRootBinding {
  protected ItemVideoTopicBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
