/*
 * Adds nothing to LayoutRootBinding; the constructor forwards the component and root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class DialogNotJoinGameBinding extends LayoutRootBinding {
  protected DialogNotJoinGameBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
