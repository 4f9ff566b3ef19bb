/*
 * Concrete subclass that only forwards the binding component and root view to its abstract parent.
 */
package com.dalsalor.yiyuan.databinding;

public class NimActivityGroupNoticeListBindingImpl extends NimActivityGroupNoticeListBinding {
  public NimActivityGroupNoticeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
