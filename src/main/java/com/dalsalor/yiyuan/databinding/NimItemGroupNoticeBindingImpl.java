/*
 * Concrete subclass that forwards a DataBindingComponent and root view to the abstract parent
 * unchanged.
 */
package com.dalsalor.yiyuan.databinding;

public class NimItemGroupNoticeBindingImpl extends NimItemGroupNoticeBinding {
  public NimItemGroupNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
