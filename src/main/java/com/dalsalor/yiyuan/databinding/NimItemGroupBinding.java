/*
 * Abstract binding with no fields; the constructor forwards component and root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class NimItemGroupBinding extends LayoutRootBinding {
  protected NimItemGroupBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
