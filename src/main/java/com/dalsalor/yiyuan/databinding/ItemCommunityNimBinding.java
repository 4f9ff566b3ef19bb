/*
 * Holds no views or variables; its constructor hands the component and root upward.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemCommunityNimBinding extends LayoutRootBinding {
  protected ItemCommunityNimBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
