/*
 * Builds the root-only binding by handing component and root to the superclass.
 */
package com.dalsalor.yiyuan.databinding;

public class LayoutH5GameBindingImpl extends LayoutH5GameBinding {
  public LayoutH5GameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
