/*
 * Adds no views or variables to LayoutRootBinding and only forwards the component and root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemGameTopicHeaderBinding extends LayoutRootBinding {
  protected ItemGameTopicHeaderBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
