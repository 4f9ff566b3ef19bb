/*
 * Field-less abstract binding; its constructor only passes component and root upward.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class NimFetchMoreItemBinding extends LayoutRootBinding {
  protected NimFetchMoreItemBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
