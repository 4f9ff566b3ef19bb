/*
 * Declares no views or variables; it only forwards the component and root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class DialogResultRedPacketBinding extends LayoutRootBinding {
  protected DialogResultRedPacketBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
