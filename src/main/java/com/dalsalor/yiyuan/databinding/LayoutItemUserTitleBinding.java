/*
 * Variable-free binding whose single piece of state is the root held upstream.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class LayoutItemUserTitleBinding extends LayoutRootBinding {
  protected LayoutItemUserTitleBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
