/*
 * Abstract binding with no fields; its constructor only passes the component and root view up to
 * LayoutRootBinding.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class LayoutBannerCardVideoViewBinding extends LayoutRootBinding {
  protected LayoutBannerCardVideoViewBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
