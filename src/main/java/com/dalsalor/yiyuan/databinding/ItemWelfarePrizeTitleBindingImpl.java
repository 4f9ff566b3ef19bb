/*
 * Concrete subclass that passes component and root view up, adding no views or state.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemWelfarePrizeTitleBindingImpl extends ItemWelfarePrizeTitleBinding {
  public ItemWelfarePrizeTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
