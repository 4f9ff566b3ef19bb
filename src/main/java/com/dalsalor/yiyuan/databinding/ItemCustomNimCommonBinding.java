/*
 * Declares no views or variables; it only forwards the component and root upward.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemCustomNimCommonBinding extends LayoutRootBinding {
  protected ItemCustomNimCommonBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
