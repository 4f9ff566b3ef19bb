/*
 * Adds no fields to LayoutRootBinding and simply forwards the component and root view.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class ItemGameinfoReplayBinding extends LayoutRootBinding {
  protected ItemGameinfoReplayBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
