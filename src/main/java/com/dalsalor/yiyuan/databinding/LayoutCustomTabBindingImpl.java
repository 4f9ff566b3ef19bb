/*
 * Concrete subclass that hands the component and root view up, with no views or variables.
 */
package com.dalsalor.yiyuan.databinding;

public class LayoutCustomTabBindingImpl extends LayoutCustomTabBinding {
  public LayoutCustomTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
