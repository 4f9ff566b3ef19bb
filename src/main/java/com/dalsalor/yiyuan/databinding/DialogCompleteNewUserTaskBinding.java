/*
 * Declares no views or variables; construction passes the component and root to LayoutRootBinding.
 */
package com.dalsalor.yiyuan.databinding;

public abstract class DialogCompleteNewUserTaskBinding extends LayoutRootBinding {
  protected DialogCompleteNewUserTaskBinding(Object bindingComponent, android.view.View root) {
    super(bindingComponent, root);
  }
}
