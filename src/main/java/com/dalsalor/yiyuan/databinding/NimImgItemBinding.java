/*
 * Field-less abstract binding that forwards component and root upward.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class NimImgItemBinding extends LayoutRootBinding {
  protected NimImgItemBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
