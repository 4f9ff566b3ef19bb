/*
 * Only forwards to the abstract root-only binding, which needs a non-null root.
 */
package com.dalsalor.yiyuan.databinding;

public class LayoutGameShareBindingImpl extends LayoutGameShareBinding {
  public LayoutGameShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
