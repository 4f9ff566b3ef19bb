/*
 * Abstract binding with no fields of its own; its constructor forwards component and root view to
 * LayoutRootBinding.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemSwimMoreGameOpenTimeBinding extends LayoutRootBinding {
  protected ItemSwimMoreGameOpenTimeBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
