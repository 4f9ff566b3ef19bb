/*
 * Adds nothing to LayoutRootBinding; the constructor only forwards the component and root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemGift1Binding extends LayoutRootBinding {
  protected ItemGift1Binding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
