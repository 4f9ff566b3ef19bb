/*
 * Binding type that declares no views of its own and passes the binding component and root view to
 * LayoutRootBinding.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class DialogSelectAccountBinding extends LayoutRootBinding {
  protected DialogSelectAccountBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
