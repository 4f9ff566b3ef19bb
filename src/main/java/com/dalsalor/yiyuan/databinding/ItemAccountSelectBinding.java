/*
 * Holds no views or variables; its constructor hands the component and root to LayoutRootBinding.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemAccountSelectBinding extends LayoutRootBinding {
  protected ItemAccountSelectBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
