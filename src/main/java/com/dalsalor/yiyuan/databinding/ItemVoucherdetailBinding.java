/*
 * Abstract binding holding no views; its constructor forwards the component and root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemVoucherdetailBinding extends LayoutRootBinding {
  protected ItemVoucherdetailBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
