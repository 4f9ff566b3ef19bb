/*
 * Abstract binding with no views; the constructor forwards component and root only.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class NimGoneItemBinding extends LayoutRootBinding {
  protected NimGoneItemBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
