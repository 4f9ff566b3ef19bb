/*
 * Instantiates the root-only binding; it overrides nothing, so every bind step is inherited.
 */
package com.dalsalor.yiyuan.databinding;

public class LayoutItemUserTitleBindingImpl extends LayoutItemUserTitleBinding {
  public LayoutItemUserTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
