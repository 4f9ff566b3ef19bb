/*
 * Concrete binding that hands the component and root view up, with no child views or state.
 */
package com.dalsalor.yiyuan.databinding;

public class ItemSubCommentAddImgBindingImpl extends ItemSubCommentAddImgBinding {
  public ItemSubCommentAddImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
