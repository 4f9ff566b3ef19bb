/*
 * Concrete status select option popup binding that hands the component and root to its base.
 */
package com.dalsalor.yiyuan.databinding;

public class PopStatusSelectOptionBindingImpl extends PopStatusSelectOptionBinding {
  public PopStatusSelectOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
