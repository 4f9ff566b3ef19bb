/*
 * Concrete subclass adding nothing, so each rebind only clears the dirty flag.
 */
package com.dalsalor.yiyuan.databinding;

public class NimActivityGroupMemberlistBindingImpl extends NimActivityGroupMemberlistBinding {
  public NimActivityGroupMemberlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
