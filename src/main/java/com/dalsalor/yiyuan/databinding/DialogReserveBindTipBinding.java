/*
 * Adds nothing to LayoutRootBinding; the constructor forwards the component and root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class DialogReserveBindTipBinding extends LayoutRootBinding {
  protected DialogReserveBindTipBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
