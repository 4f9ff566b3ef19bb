/*
 * Declares no views of its own; it only forwards the component and root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class DialogCommonAlertBinding extends LayoutRootBinding {
  protected DialogCommonAlertBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
