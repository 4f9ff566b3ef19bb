/*
 * Binds no views; a rebind runs LayoutRootBinding's empty bindVariables and nothing else.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class LayoutMergeShareBinding extends LayoutRootBinding {
  protected LayoutMergeShareBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
