/*
 * Concrete root-only binding; nothing here queues a bind, so no rebind is pending after
 * construction.
 */
package com.dalsalor.yiyuan.databinding;

public class LayoutGameServerListItemBindingImpl extends LayoutGameServerListItemBinding {
  public LayoutGameServerListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
