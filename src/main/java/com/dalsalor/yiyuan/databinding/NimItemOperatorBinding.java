/*
 * Abstract binding declaring no fields; the constructor only forwards component and root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class NimItemOperatorBinding extends LayoutRootBinding {
  protected NimItemOperatorBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
