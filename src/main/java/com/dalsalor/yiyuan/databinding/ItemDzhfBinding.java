/*
 * No views or variables here; the constructor just forwards component and root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemDzhfBinding extends LayoutRootBinding {
  protected ItemDzhfBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
