/*
 * Abstract binding without views whose constructor only forwards component and root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class NimItemEmojiBinding extends LayoutRootBinding {
  protected NimItemEmojiBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
