/*
 * Abstract binding with no fields; its constructor forwards component and root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemXyflBinding extends LayoutRootBinding {
  protected ItemXyflBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
