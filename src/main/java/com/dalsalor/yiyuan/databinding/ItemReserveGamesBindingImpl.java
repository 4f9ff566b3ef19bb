/*
 * Concrete subclass that passes the component and root view to its parent, with no state.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemReserveGamesBindingImpl extends ItemReserveGamesBinding {
  public ItemReserveGamesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
