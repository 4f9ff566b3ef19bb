/*
 * Holds no views or variables; its constructor hands the component and root upward.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemEmojiListMangerBinding extends LayoutRootBinding {
  protected ItemEmojiListMangerBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
