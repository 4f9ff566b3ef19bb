/*
 * Base binding for the link item, holding only its root view.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class NimLinkItemBinding extends LayoutRootBinding {
  protected NimLinkItemBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
