/*
 * Abstract binding with no fields; its constructor only forwards the component and root view to
 * LayoutRootBinding.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemWelfarePrizeContentBinding extends LayoutRootBinding {
  protected ItemWelfarePrizeContentBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
