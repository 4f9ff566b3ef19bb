/*
 * No views or variables; LayoutRootBinding stores this binding as the root's tag.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class LayoutGameShareBinding extends LayoutRootBinding {
  protected LayoutGameShareBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
