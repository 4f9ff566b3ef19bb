/*
 * Holds only the root; LayoutRootBinding's empty bindVariables is not overridden here.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class NewLayoutMergeShareBinding extends LayoutRootBinding {
  protected NewLayoutMergeShareBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
