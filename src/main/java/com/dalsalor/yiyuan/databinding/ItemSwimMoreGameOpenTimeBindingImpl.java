/*
 * Concrete subclass that passes the binding component and root view to its parent, adding no views
 * or variables.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemSwimMoreGameOpenTimeBindingImpl extends ItemSwimMoreGameOpenTimeBinding {
  public ItemSwimMoreGameOpenTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
