/*
 * Declares no views or variables; the constructor just forwards the component and root view.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemOfficialBinding extends LayoutRootBinding {
  protected ItemOfficialBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
