/*
 * Binding type that declares no views of its own and passes its component and root to
 * LayoutRootBinding.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class DialogSetBubbleBinding extends LayoutRootBinding {
  protected DialogSetBubbleBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
