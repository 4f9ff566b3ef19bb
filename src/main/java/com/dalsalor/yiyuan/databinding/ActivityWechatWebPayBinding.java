/*
 * Declares no views of its own; construction goes straight to LayoutRootBinding.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ActivityWechatWebPayBinding extends LayoutRootBinding {
  protected ActivityWechatWebPayBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
