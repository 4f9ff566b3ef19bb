/*
 * Declares no views or variables; it only forwards the component and root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemImgBinding extends LayoutRootBinding {
  protected ItemImgBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
