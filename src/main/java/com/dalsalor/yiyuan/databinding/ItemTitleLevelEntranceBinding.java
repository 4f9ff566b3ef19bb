/*
 * Abstract binding holding no views; its constructor forwards the component and root view to
 * LayoutRootBinding.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemTitleLevelEntranceBinding extends LayoutRootBinding {
  protected ItemTitleLevelEntranceBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
