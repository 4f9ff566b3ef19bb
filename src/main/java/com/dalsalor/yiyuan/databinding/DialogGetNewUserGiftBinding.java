/*
 * Adds no views or variables; the constructor only forwards the component and root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class DialogGetNewUserGiftBinding extends LayoutRootBinding {
  protected DialogGetNewUserGiftBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
