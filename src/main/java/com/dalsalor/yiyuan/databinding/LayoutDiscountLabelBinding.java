/*
 * Abstract binding holding no views; its constructor forwards the component and root view.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class LayoutDiscountLabelBinding extends LayoutRootBinding {
  protected LayoutDiscountLabelBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
