/*
 * Abstract binding that declares no views and only forwards component and root.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class NimItemGroupMemberBinding extends LayoutRootBinding {
  protected NimItemGroupMemberBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
