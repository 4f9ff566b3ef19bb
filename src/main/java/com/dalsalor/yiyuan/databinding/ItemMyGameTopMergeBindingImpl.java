/*
 * Concrete subclass with no behaviour of its own; it hands the component and root view to the
 * abstract parent.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemMyGameTopMergeBindingImpl extends ItemMyGameTopMergeBinding {
  public ItemMyGameTopMergeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
