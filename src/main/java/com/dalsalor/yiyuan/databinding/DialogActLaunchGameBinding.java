/*
 * Declares nothing beyond LayoutRootBinding; the constructor forwards the component and root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class DialogActLaunchGameBinding extends LayoutRootBinding {
  protected DialogActLaunchGameBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
