/*
 * Abstract binding with no views, forwarding component and root upward.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class NimItemKitBinding extends LayoutRootBinding {
  protected NimItemKitBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
