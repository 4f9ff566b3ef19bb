/*
 * Holds no views or variables; its constructor hands the component and root upward.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemGameCommentImgBinding extends LayoutRootBinding {
  protected ItemGameCommentImgBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
