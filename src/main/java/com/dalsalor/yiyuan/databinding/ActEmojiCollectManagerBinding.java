/*
 * Declares no views or variables, and its constructor only forwards both arguments to
 * LayoutRootBinding.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ActEmojiCollectManagerBinding extends LayoutRootBinding {
  protected ActEmojiCollectManagerBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
