/*
 * Abstract binding with no fields of its own; its constructor forwards component and root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemReserveGamesBinding extends LayoutRootBinding {
  protected ItemReserveGamesBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
