/*
 * Declares no views or variables; the constructor just forwards the binding component and root
 * view.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemGameWelfareContentBinding extends LayoutRootBinding {
  protected ItemGameWelfareContentBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
