/*
 * Binds no child views or variables; only the root is tagged with this binding.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class NimActivityGroupMemberlistBinding extends LayoutRootBinding {
  protected NimActivityGroupMemberlistBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
