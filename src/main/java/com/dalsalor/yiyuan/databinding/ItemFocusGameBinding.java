/*
 * Declares no views or variables; it only forwards the component and root upward.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemFocusGameBinding extends LayoutRootBinding {
  protected ItemFocusGameBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
