/*
 * Declares no views or variables; it only forwards the binding component and root view to
 * LayoutRootBinding.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemNewGameVideoSubCardBinding extends LayoutRootBinding {
  protected ItemNewGameVideoSubCardBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
