/*
 * Root-only binding: its inherited bindVariables is empty and it has no includes.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class LayoutGlobalRewardBinding extends LayoutRootBinding {
  protected LayoutGlobalRewardBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
