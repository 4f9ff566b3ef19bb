/*
 * Concrete subclass passing the binding component and root view directly to its parent.
 */
package com.dalsalor.yiyuan.databinding;

public class NimItemKitBindingImpl extends NimItemKitBinding {
  public NimItemKitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
