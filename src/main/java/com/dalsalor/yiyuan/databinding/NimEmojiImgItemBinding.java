/*
 * Abstract binding without fields that forwards the component and root view to LayoutRootBinding.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class NimEmojiImgItemBinding extends LayoutRootBinding {
  protected NimEmojiImgItemBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
