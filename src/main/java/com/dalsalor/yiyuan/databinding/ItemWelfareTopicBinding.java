/*
 * Abstract binding with no fields; its constructor only forwards the component and root view.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemWelfareTopicBinding extends LayoutRootBinding {
  protected ItemWelfareTopicBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
