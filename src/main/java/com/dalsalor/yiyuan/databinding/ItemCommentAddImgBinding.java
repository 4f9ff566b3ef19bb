/*
 * Holds no views or variables; its constructor hands the component and root upward.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemCommentAddImgBinding extends LayoutRootBinding {
  protected ItemCommentAddImgBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
