/*
 * Abstract binding holding no views; its constructor forwards the component and root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemVipPriceBinding extends LayoutRootBinding {
  protected ItemVipPriceBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
