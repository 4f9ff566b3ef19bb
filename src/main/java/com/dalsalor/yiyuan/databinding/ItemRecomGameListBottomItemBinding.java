/*
 * Empty abstract binding over LayoutRootBinding; its constructor only forwards the component and
 * root view.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemRecomGameListBottomItemBinding extends LayoutRootBinding {
  protected ItemRecomGameListBottomItemBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
