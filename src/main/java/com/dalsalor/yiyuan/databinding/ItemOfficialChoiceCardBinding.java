/*
 * Adds nothing to LayoutRootBinding; the constructor only forwards the binding component and root
 * view.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemOfficialChoiceCardBinding extends LayoutRootBinding {
  protected ItemOfficialChoiceCardBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
