/*
 * Field-less abstract binding; its constructor passes component and root to LayoutRootBinding.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class NimItemGroupNoticeBinding extends LayoutRootBinding {
  protected NimItemGroupNoticeBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
