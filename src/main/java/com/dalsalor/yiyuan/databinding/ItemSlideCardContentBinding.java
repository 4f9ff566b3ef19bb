/*
 * Abstract binding holding no views; its constructor forwards the component and root view.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemSlideCardContentBinding extends LayoutRootBinding {
  protected ItemSlideCardContentBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
