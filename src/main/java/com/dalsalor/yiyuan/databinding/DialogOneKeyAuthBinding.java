/*
 * Declares no views or variables; it only forwards the component and root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class DialogOneKeyAuthBinding extends LayoutRootBinding {
  protected DialogOneKeyAuthBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
