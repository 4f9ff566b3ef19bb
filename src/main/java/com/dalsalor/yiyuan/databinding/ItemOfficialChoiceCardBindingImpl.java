/*
 * Concrete binding with no fields or overrides; it hands the DataBindingComponent and root view to
 * the abstract parent.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemOfficialChoiceCardBindingImpl extends ItemOfficialChoiceCardBinding {
  public ItemOfficialChoiceCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
