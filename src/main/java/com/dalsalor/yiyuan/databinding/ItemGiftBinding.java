/*
 * Declares no views or variables; it only forwards the component and root view.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemGiftBinding extends LayoutRootBinding {
  protected ItemGiftBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
