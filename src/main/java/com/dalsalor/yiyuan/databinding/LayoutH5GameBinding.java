/*
 * Holds the root view only and binds no variables to it.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class LayoutH5GameBinding extends LayoutRootBinding {
  protected LayoutH5GameBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
