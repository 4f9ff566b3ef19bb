/*
 * Declares no views or variables; the constructor just forwards the component and root view.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemOpenServiceBinding extends LayoutRootBinding {
  protected ItemOpenServiceBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
