/*
 * Abstract binding holding nothing; its constructor hands component and root to LayoutRootBinding.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class NimGroupItemBinding extends LayoutRootBinding {
  protected NimGroupItemBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
