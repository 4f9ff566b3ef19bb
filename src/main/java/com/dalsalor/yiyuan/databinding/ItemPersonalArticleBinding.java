/*
 * Declares no views or variables; it only forwards the component and root view to
 * LayoutRootBinding.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemPersonalArticleBinding extends LayoutRootBinding {
  protected ItemPersonalArticleBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
