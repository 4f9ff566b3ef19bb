/*
 * Declares no views or variables; it only forwards the component and root upward.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemGameServerBinding extends LayoutRootBinding {
  protected ItemGameServerBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
