/*
 * Concrete subclass that forwards the binding component and root view to its parent, adding no
 * views or state.
 */
package com.dalsalor.yiyuan.databinding;

public class LayoutBannerCardVideoViewBindingImpl extends LayoutBannerCardVideoViewBinding {
  public LayoutBannerCardVideoViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
