/*
 * Adds no views or variables; its constructor only forwards the component and root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class DialogAccountSwitchBinding extends LayoutRootBinding {
  protected DialogAccountSwitchBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
