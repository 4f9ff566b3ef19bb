/*
 * Concrete binding that hands the component and root view up, with no views or state.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemWelfareAddImgBindingImpl extends ItemWelfareAddImgBinding {
  public ItemWelfareAddImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
