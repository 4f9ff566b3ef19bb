/*
 * Declares no views of its own; construction goes straight to LayoutRootBinding.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class DialogMemberTitleCardBinding extends LayoutRootBinding {
  protected DialogMemberTitleCardBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
