/*
 * Adds only a public constructor so that the root-only binding can be created.
 */
package com.dalsalor.yiyuan.databinding;

public class LayoutDivFafafaBindingImpl extends LayoutDivFafafaBinding {
  public LayoutDivFafafaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
